/*
 * Assigns Notification's progressLoader from the view with id progressActivity, failing if that
 * view is missing or not a ProgressActivity, and clears it on unbind. Unbinding twice throws
 * because target is nulled after the first call.
 */
package com.pelteren.supremepipes.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;
import com.vlonjatg.progressactivity.ProgressActivity;

public class Notification_ViewBinding<T extends Notification> implements Unbinder {
  protected T target;

  public Notification_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
  }

  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.progressLoader = null;

    this.target = null;
  }
}
