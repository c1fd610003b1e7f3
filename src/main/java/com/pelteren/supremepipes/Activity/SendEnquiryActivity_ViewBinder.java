package com.pelteren.supremepipes.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind a SendEnquiryActivity: bind creates a SendEnquiryActivity_ViewBinding,
 * which resolves the views at once, and returns it as the Unbinder.
 */
public final class SendEnquiryActivity_ViewBinder implements ViewBinder<SendEnquiryActivity> {
  @Override
  public Unbinder bind(Finder finder, SendEnquiryActivity target, Object source) {
    return new SendEnquiryActivity_ViewBinding<>(target, finder, source);
  }
}
