/*
 * Butter Knife entry point for NewArrivals: bind creates a NewArrivals_ViewBinding that fills the
 * fragment's view fields from source, and returns it as the Unbinder.
 */
package com.pelteren.supremepipes.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewArrivals_ViewBinder implements ViewBinder<NewArrivals> {
  @Override
  public Unbinder bind(Finder finder, NewArrivals target, Object source) {
    return new NewArrivals_ViewBinding<>(target, finder, source);
  }
}
