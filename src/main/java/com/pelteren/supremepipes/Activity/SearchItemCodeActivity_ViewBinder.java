/*
 * Lets ButterKnife bind a SearchItemCodeActivity: bind creates a
 * SearchItemCodeActivity_ViewBinding, which performs all view lookups at once, and returns it as
 * the Unbinder.
 */
package com.pelteren.supremepipes.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchItemCodeActivity_ViewBinder implements ViewBinder<SearchItemCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchItemCodeActivity target, Object source) {
    return new SearchItemCodeActivity_ViewBinding<>(target, finder, source);
  }
}
