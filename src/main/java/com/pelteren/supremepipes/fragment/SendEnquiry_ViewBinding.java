/*
 * Binds SendEnquiry's form fields and subject spinner to their views by id and routes clicks on
 * the send button to sendEnquiry. The constructor does all the wiring at once. unbind undoes it
 * and can run only once, after which the fragment's view fields are null again.
 */
package com.pelteren.supremepipes.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;

public class SendEnquiry_ViewBinding<T extends SendEnquiry> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View sendView;

  public SendEnquiry_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type; the string names the field in that error.
    target.senderName = finder.findRequiredViewAsType(source, R.id.name, "field 'senderName'", EditText.class);
    target.email = finder.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.companyName = finder.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", EditText.class);
    target.designation = finder.findRequiredViewAsType(source, R.id.designation, "field 'designation'", EditText.class);
    target.comments = finder.findRequiredViewAsType(source, R.id.comments, "field 'comments'", EditText.class);
    target.country = finder.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.state = finder.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.pincode = finder.findRequiredViewAsType(source, R.id.pincode, "field 'pincode'", EditText.class);
    target.telNo = finder.findRequiredViewAsType(source, R.id.telno, "field 'telNo'", EditText.class);
    target.faxNo = finder.findRequiredViewAsType(source, R.id.faxno, "field 'faxNo'", EditText.class);
    target.mobileNo = finder.findRequiredViewAsType(source, R.id.mobileno, "field 'mobileNo'", EditText.class);
    target.spinnerSubject = finder.findRequiredViewAsType(source, R.id.spinnerSubject, "field 'spinnerSubject'", Spinner.class);
    view = finder.findRequiredView(source, R.id.send, "method 'sendEnquiry'");
    sendView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so a fast double tap does not send two enquiries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEnquiry(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.senderName = null;
    target.email = null;
    target.companyName = null;
    target.designation = null;
    target.comments = null;
    target.country = null;
    target.state = null;
    target.city = null;
    target.pincode = null;
    target.telNo = null;
    target.faxNo = null;
    target.mobileNo = null;
    target.spinnerSubject = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
