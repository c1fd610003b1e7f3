/*
 * Connects RefreshDataFragment to its layout. The constructor assigns the progress view and both
 * containers by resource id, and routes clicks on btn_update to target.update through a debounced
 * listener. unbind clears those fields, removes the listener and nulls target, so it may be called
 * only once.
 */
package com.pelteren.supremepipes.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;
import com.vlonjatg.progressactivity.ProgressActivity;

public class RefreshDataFragment_ViewBinding<T extends RefreshDataFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on the update button.
   */
  private View btnUpdateView;

  public RefreshDataFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
    target.noUpdateContainer = finder.findRequiredViewAsType(source, R.id.ll_no_update_1, "field 'noUpdateContainer'", LinearLayout.class);
    target.updateContainer = finder.findRequiredViewAsType(source, R.id.ll_update_available_1, "field 'updateContainer'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_update, "method 'update'");
    btnUpdateView = view;
    // Debounced, so repeat taps in quick succession reach update, and start the download, only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update(v);
      }
    });
  }

  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.progressLoader = null;
    target.noUpdateContainer = null;
    target.updateContainer = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;

    this.target = null;
  }
}
