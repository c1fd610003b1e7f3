/*
 * Hands ButterKnife a SubCategoryFragment_ViewBinding that sets the fragment's view fields from
 * the given source view.
 */
package com.pelteren.supremepipes.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubCategoryFragment_ViewBinder implements ViewBinder<SubCategoryFragment> {
  @Override
  public Unbinder bind(Finder finder, SubCategoryFragment target, Object source) {
    return new SubCategoryFragment_ViewBinding<>(target, finder, source);
  }
}
