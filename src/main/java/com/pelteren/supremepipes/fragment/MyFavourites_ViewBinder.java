/*
 * Lets ButterKnife bind a MyFavourites fragment by creating a MyFavourites_ViewBinding for the
 * given target and source.
 */
package com.pelteren.supremepipes.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFavourites_ViewBinder implements ViewBinder<MyFavourites> {
  @Override public Unbinder bind(Finder finder, MyFavourites target, Object source) {
    return new MyFavourites_ViewBinding<>(target, finder, source);
  }
}
