/*
 * ButterKnife's entry point for OrderDetailActivity: bind wraps the target, finder and source in a
 * new OrderDetailActivity_ViewBinding, whose constructor does the view lookups, and returns that
 * object as the Unbinder.
 */
package com.pelteren.supremepipes.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailActivity_ViewBinder implements ViewBinder<OrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailActivity target, Object source) {
    return new OrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
