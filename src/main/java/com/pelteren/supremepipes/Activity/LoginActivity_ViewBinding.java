package com.pelteren.supremepipes.Activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;
import com.vlonjatg.progressactivity.ProgressActivity;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the login and forgot-password listeners.
   */
  private View btnLoginView;

  private View forgotPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has another type. The quoted text names the
    // field or method in that error.
    target.distributorId = finder.findRequiredViewAsType(source, R.id.distributor_id, "field 'distributorId'", EditText.class);
    target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progress_loader, "field 'progressLoader'", ProgressActivity.class);
    view = finder.findRequiredView(source, R.id.btn_login, "method 'distributorLogin'");
    btnLoginView = view;
    // Debounced so a quick double tap sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.distributorLogin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgot_password, "method 'forgotPassword'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is null only after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.distributorId = null;
    target.password = null;
    target.progressLoader = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;

    this.target = null;
  }
}
