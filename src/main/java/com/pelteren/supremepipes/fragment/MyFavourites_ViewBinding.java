/*
 * Fills the grid and loader fields of MyFavourites from the inflated layout by ID and clears them
 * on unbind; a missing or wrongly typed view makes binding fail.
 */
package com.pelteren.supremepipes.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;
import com.vlonjatg.progressactivity.ProgressActivity;

public class MyFavourites_ViewBinding<T extends MyFavourites> implements Unbinder {
  protected T target;

  public MyFavourites_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.progressLoader = null;

    this.target = null;
  }
}
