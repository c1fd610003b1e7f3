/*
 * Creates the binding for SubCategoryInfoActivity and returns it as the Unbinder that later clears
 * the three bound fields.
 */
package com.pelteren.supremepipes.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubCategoryInfoActivity_ViewBinder implements ViewBinder<SubCategoryInfoActivity> {
    @Override
    public Unbinder bind(Finder finder, SubCategoryInfoActivity target, Object source) {
        return new SubCategoryInfoActivity_ViewBinding<>(target, finder, source);
    }
}
