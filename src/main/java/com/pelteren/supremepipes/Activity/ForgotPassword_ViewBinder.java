/*
 * Butter Knife entry point for ForgotPassword: bind returns a ForgotPassword_ViewBinding, which
 * does the lookup and the wiring.
 */
package com.pelteren.supremepipes.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgotPassword_ViewBinder implements ViewBinder<ForgotPassword> {
  @Override
  public Unbinder bind(Finder finder, ForgotPassword target, Object source) {
    return new ForgotPassword_ViewBinding<>(target, finder, source);
  }
}
