/*
 * Butter Knife entry point for RefreshDataFragment: bind builds a RefreshDataFragment_ViewBinding
 * for the fragment and its source view, and returns it as the Unbinder.
 */
package com.pelteren.supremepipes.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefreshDataFragment_ViewBinder implements ViewBinder<RefreshDataFragment> {
  @Override
  public Unbinder bind(Finder finder, RefreshDataFragment target, Object source) {
    return new RefreshDataFragment_ViewBinding<>(target, finder, source);
  }
}
