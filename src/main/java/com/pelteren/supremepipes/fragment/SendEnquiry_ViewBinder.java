/*
 * Hands ButterKnife a SendEnquiry_ViewBinding for a target and source view; the returned Unbinder
 * clears what that binding set.
 */
package com.pelteren.supremepipes.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendEnquiry_ViewBinder implements ViewBinder<SendEnquiry> {
  @Override
  public Unbinder bind(Finder finder, SendEnquiry target, Object source) {
    return new SendEnquiry_ViewBinding<>(target, finder, source);
  }
}
