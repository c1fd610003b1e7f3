/*
 * Butter Knife entry point for ChangePasswordActivity: bind hands target, finder and source to
 * ChangePasswordActivity_ViewBinding, whose constructor does every lookup and all wiring.
 */
package com.pelteren.supremepipes.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePasswordActivity_ViewBinder implements ViewBinder<ChangePasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePasswordActivity target, Object source) {
    return new ChangePasswordActivity_ViewBinding<>(target, finder, source);
  }
}
