/*
 * Butter Knife's entry point for DistributorLocatorFragment: bind builds a
 * DistributorLocatorFragment_ViewBinding that looks up the fragment's views in source and returns
 * it as the Unbinder used later to clear them.
 */
package com.pelteren.supremepipes.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public final class DistributorLocatorFragment_ViewBinder implements ViewBinder<com.pelteren.supremepipes.fragment.DistributorLocatorFragment> {
  @Override
  public Unbinder bind(Finder finder, final com.pelteren.supremepipes.fragment.DistributorLocatorFragment target, Object source) {
    return new com.pelteren.supremepipes.fragment.DistributorLocatorFragment_ViewBinding<>(target, finder, source);
  }
}
