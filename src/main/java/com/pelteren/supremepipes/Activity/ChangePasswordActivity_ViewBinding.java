/*
 * Butter Knife binding for ChangePasswordActivity. The constructor finds the three password fields
 * and the toolbar in source and assigns them to the activity, then routes clicks on
 * change_password to changePassword(View). unbind reverses each of those steps.
 */
package com.pelteren.supremepipes.Activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  private View changePasswordView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing or the view is of another type;
    // the quoted text names the field in that error.
    target.oldPassword = finder.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", EditText.class);
    target.newPassword = finder.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.confirmPassword = finder.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    changePasswordView = finder.findRequiredView(source, R.id.change_password, "method 'changePassword'");
    // The debouncing listener collapses rapid repeat taps into one call, so a quick double tap
    // does not send two change requests.
    changePasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.oldPassword = null;
    target.newPassword = null;
    target.confirmPassword = null;
    target.toolBar = null;

    changePasswordView.setOnClickListener(null);
    changePasswordView = null;

    this.target = null;
  }
}
