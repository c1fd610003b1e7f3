/*
 * Butter Knife entry point for FilterActivity: bind returns a FilterActivity_ViewBinding, which
 * does every lookup and all wiring.
 */
package com.pelteren.supremepipes.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilterActivity_ViewBinder implements ViewBinder<FilterActivity> {
  @Override
  public Unbinder bind(Finder finder, FilterActivity target, Object source) {
    return new FilterActivity_ViewBinding<>(target, finder, source);
  }
}
