// Stand-in for the SpinnerDialog library's OnSpinerItemClick (in.galaxyofandroid.spinerdialog),
// which no registry serves here: told which item of a SpinnerDialog was picked.
package in.galaxyofandroid.spinerdialog;

public interface OnSpinerItemClick {
    void onClick(String item, int position);
}
