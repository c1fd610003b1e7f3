/*
 * Shows a sub-category's name and description, which arrive as intent extras under "name" and
 * "info", in a TextView, a DocumentView and a WebView. onCreate sets the toolbar as the action bar
 * with an up button, binds the views and fills them. It then renders the description as HTML
 * styled with a font from the assets. Pressing the up button finishes the activity.
 */
package com.pelteren.supremepipes.Activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.pelteren.supremepipes.R;
import com.bluejamesbond.text.DocumentView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SubCategoryInfoActivity extends AppCompatActivity {

    /**
     * These package-private fields are assigned by the binding class during ButterKnife.bind, not
     * by findViewById here.
     */
    WebView info;
    DocumentView subCatInfo;
    TextView subCatName;


    String str_subCatInfo;
    String str_subCatName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category_info);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Must come after setContentView, so the ids exist, and before the setText calls below,
        // which would throw on fields that are still null.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The casts throw ClassCastException if an extra under these keys is not a String. A
            // missing key yields null.
            str_subCatName = (String) bundle.get("name");
            str_subCatInfo = (String) bundle.get("info");

            subCatName.setText(str_subCatName);
            subCatInfo.setText(str_subCatInfo);
        }

        // Sets a fixed title whatever the sub-category name is.
        setTitle("Information");

        // The asset base URL lets the relative font path in the style block resolve to a file
        // under the app's assets. str_subCatInfo is inserted as raw HTML. When no extras were
        // given it is null, and the page body shows the text null, because string concatenation
        // renders a null reference that way.
        info.loadDataWithBaseURL("file:///android_asset/", "<html><head>" +
                "<style type='text/css'>" +
                "\u00a0 \u00a0 \u00a0 \u00a0 @font-face {" +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 font-family: 'MyFont';" +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 src: url('fonts/Raleway-Light.ttf') format('truetype');" +
                "\u00a0 \u00a0 \u00a0 \u00a0 }" +
                "\u00a0 \u00a0 \u00a0 \u00a0 body {" +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 font-family: 'MyFont', san-serif;" +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 font-size: medium;" +
                "color:pink;" +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 text-align: justify;" +
                "\u00a0 \u00a0 \u00a0 \u00a0 }" +
                "h1{" +
                "font-family: 'MyFont';" +
                "color:red;" +
                "}" +
                "\u00a0 \u00a0 " +
                "</style>" +
                "</head><body>"
                + str_subCatInfo +
                "</body></html>", "text/html", "utf-8", null);

        // Logs the same markup under the tag INFO, ending after the description without the
        // closing tags.
        Log.d("INFO " , "<html><head>" +
                "<style type='text/css'>" +
                "\u00a0 \u00a0 \u00a0 \u00a0 @font-face {" +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 font-family: 'MyFont';" +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 src: url('fonts/Raleway-Light.ttf') format('truetype');" +
                "\u00a0 \u00a0 \u00a0 \u00a0 }" +
                "\u00a0 \u00a0 \u00a0 \u00a0 body {" +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 font-family: 'MyFont', san-serif;" +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 font-size: medium;" +
                "color:pink;" +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 text-align: justify;" +
                "\u00a0 \u00a0 \u00a0 \u00a0 }" +
                "h1{" +
                "font-family: 'MyFont';" +
                "color:red;" +
                "}" +
                "\u00a0 \u00a0 " +
                "</style>" +
                "</head><body>"
                + str_subCatInfo);


        Log.d("Testing " , "This is testing");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This id belongs to the up button enabled in onCreate. It closes this screen instead
            // of navigating to a parent activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context before the activity uses it, so ViewPump can intercept view inflation
        // for this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
