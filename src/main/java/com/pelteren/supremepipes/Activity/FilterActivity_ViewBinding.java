/*
 * Butter Knife binding for FilterActivity. The constructor assigns the two RecyclerViews and
 * routes clicks on btn_filter_apply to applyFilter and on close_button to closeFilter. unbind
 * nulls the fields, detaches both listeners and drops the target.
 */
package com.pelteren.supremepipes.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;

public class FilterActivity_ViewBinding<T extends FilterActivity> implements Unbinder {
  protected T target;

  private View btnFilterApplyView;

  private View closeButtonView;

  @UiThread
  public FilterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail at bind time if an id is missing or the view is not a RecyclerView;
    // the quoted text names the field in the error.
    target.typeRecycler = finder.findRequiredViewAsType(source, R.id.rv_type, "field 'typeRecycler'", RecyclerView.class);
    target.brandRecycler = finder.findRequiredViewAsType(source, R.id.rv_brand, "field 'brandRecycler'", RecyclerView.class);
    btnFilterApplyView = finder.findRequiredView(source, R.id.btn_filter_apply, "method 'applyFilter'");
    // Debouncing collapses rapid repeat taps into one call, so one burst of taps runs applyFilter
    // only once.
    btnFilterApplyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyFilter(p0);
      }
    });
    closeButtonView = finder.findRequiredView(source, R.id.close_button, "method 'closeFilter'");
    closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeFilter(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeRecycler = null;
    target.brandRecycler = null;

    btnFilterApplyView.setOnClickListener(null);
    btnFilterApplyView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    this.target = null;
  }
}
