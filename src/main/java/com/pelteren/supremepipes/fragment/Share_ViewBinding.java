/*
 * Routes clicks on the share_app view to Share.shareApp through a debounced listener and sets no
 * fields of Share. unbind removes that listener and can be called only once.
 */
package com.pelteren.supremepipes.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;

public class Share_ViewBinding<T extends Share> implements Unbinder {
  protected T target;

  private View shareAppView;

  public Share_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id.
    view = finder.findRequiredView(source, R.id.share_app, "method 'shareApp'");
    shareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareApp(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    shareAppView.setOnClickListener(null);
    shareAppView = null;

    this.target = null;
  }
}
