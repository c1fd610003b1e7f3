/*
 * Fills four MainFragment view fields from the inflated layout by ID and clears them again on
 * unbind. findRequiredViewAsType fails when a view is absent or of another type, so the layout
 * must contain all four IDs.
 */
package com.pelteren.supremepipes.fragment;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;
import com.rd.PageIndicatorView;
import com.vlonjatg.progressactivity.ProgressActivity;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  public MainFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The banner pager is not set here; MainFragment looks it up itself with findViewById.
    target.viewpagerFrameConatiner = finder.findRequiredViewAsType(source, R.id.viewpager_frame_conatiner, "field 'viewpagerFrameConatiner'", LinearLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
    target.pageIndicatorView = finder.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpagerFrameConatiner = null;
    target.recyclerView = null;
    target.progressLoader = null;
    target.pageIndicatorView = null;

    this.target = null;
  }
}
