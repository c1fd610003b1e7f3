/*
 * Lets ButterKnife bind a MyProfile fragment by creating a MyProfile_ViewBinding for the given
 * target and source.
 */
package com.pelteren.supremepipes.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProfile_ViewBinder implements ViewBinder<MyProfile> {
  @Override public Unbinder bind(Finder finder, MyProfile target, Object source) {
    return new MyProfile_ViewBinding<>(target, finder, source);
  }
}
