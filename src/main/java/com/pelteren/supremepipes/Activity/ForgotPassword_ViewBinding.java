/*
 * Butter Knife binding for ForgotPassword. The constructor assigns the distributor_id EditText and
 * routes debounced clicks on submit to submit(View). unbind nulls the field, detaches the listener
 * and drops the target.
 */
package com.pelteren.supremepipes.Activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;

public class ForgotPassword_ViewBinding<T extends ForgotPassword> implements Unbinder {
  protected T target;

  private View submitView;

  @UiThread
  public ForgotPassword_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Fails at bind time if distributor_id is absent or is not an EditText.
    target.distributorId = finder.findRequiredViewAsType(source, R.id.distributor_id, "field 'distributorId'", EditText.class);
    submitView = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.distributorId = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
