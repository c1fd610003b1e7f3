/*
 * Butter Knife entry point for Notification: bind wraps the fragment and its source view in a
 * Notification_ViewBinding and returns that as the Unbinder.
 */
package com.pelteren.supremepipes.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Notification_ViewBinder implements ViewBinder<Notification> {
  @Override
  public Unbinder bind(Finder finder, Notification target, Object source) {
    return new Notification_ViewBinding<>(target, finder, source);
  }
}
