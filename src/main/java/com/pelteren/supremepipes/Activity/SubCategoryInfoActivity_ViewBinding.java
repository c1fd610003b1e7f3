/*
 * Assigns SubCategoryInfoActivity's three view fields from the source, looked up by id and class,
 * and clears them again in unbind.
 */
package com.pelteren.supremepipes.Activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;
import com.bluejamesbond.text.DocumentView;

public class SubCategoryInfoActivity_ViewBinding<T extends SubCategoryInfoActivity> implements Unbinder {
    protected T target;



    /**
     * Each lookup throws if its view is absent or has another class, and fields assigned before it
     * stay set.
     */
    public SubCategoryInfoActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;


        target.subCatInfo = finder.findRequiredViewAsType(source, R.id.subCatInfo, "field 'subCatInfo'", DocumentView.class);
        target.subCatName = finder.findRequiredViewAsType(source, R.id.subCatName, "field 'subCatName'", TextView.class);
        target.info = finder.findRequiredViewAsType(source,R.id.info, "field 'info'", WebView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because the first call nulls target, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.subCatInfo = null;
        target.subCatName = null;
        target.info = null;


        this.target = null;


    }
}
