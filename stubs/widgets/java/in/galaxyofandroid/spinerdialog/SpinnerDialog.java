// Stand-in for the SpinnerDialog library (in.galaxyofandroid.spinerdialog), which no registry
// serves here: a titled list dialog that reports the picked item and its index in the list.
package in.galaxyofandroid.spinerdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;

public class SpinnerDialog {

    private final Activity context;
    private final ArrayList<String> items;
    private final String dTitle;
    private OnSpinerItemClick onSpinerItemClick;

    public SpinnerDialog(Activity activity, ArrayList<String> items, String dialogTitle) {
        this.context = activity;
        this.items = items;
        this.dTitle = dialogTitle;
    }

    /**
     * The listener is read when an item is picked, so it may be bound after the dialog shows.
     */
    public void bindOnSpinerListener(OnSpinerItemClick onSpinerItemClick) {
        this.onSpinerItemClick = onSpinerItemClick;
    }

    public void showSpinerDialog() {
        new AlertDialog.Builder(context)
                .setTitle(dTitle)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onSpinerItemClick != null) {
                            onSpinerItemClick.onClick(items.get(which), which);
                        }
                    }
                })
                .setNegativeButton("Close", null)
                .show();
    }
}
