/*
 * Hands ButterKnife a Share_ViewBinding for the given Share and source view.
 */
package com.pelteren.supremepipes.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Share_ViewBinder implements ViewBinder<Share> {
  @Override
  public Unbinder bind(Finder finder, Share target, Object source) {
    return new Share_ViewBinding<>(target, finder, source);
  }
}
