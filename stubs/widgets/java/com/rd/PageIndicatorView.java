// Stand-in for the PageIndicatorView library (com.rd), which no registry serves here: the app only
// binds it in the home layout and never drives it, so a plain view holds its place.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
