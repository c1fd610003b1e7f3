/*
 * Fills NewArrivals' recyclerView and progressLoader fields from the inflated view by resource id
 * and clears them again on unbind. The constructor fails if either view is missing or of the wrong
 * type. A second unbind throws because target is already null.
 */
package com.pelteren.supremepipes.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;
import com.vlonjatg.progressactivity.ProgressActivity;

public class NewArrivals_ViewBinding<T extends NewArrivals> implements Unbinder {
  protected T target;

  public NewArrivals_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
  }

  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.progressLoader = null;

    this.target = null;
  }
}
