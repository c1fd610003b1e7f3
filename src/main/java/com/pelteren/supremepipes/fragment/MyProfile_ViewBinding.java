/*
 * Wires a MyProfile instance to its inflated layout with Butter Knife's Finder. The constructor
 * looks up each required view by resource id and assigns it to the matching target field. It also
 * attaches a debounced click listener to the change-password view, which forwards to
 * target.change. unbind reverses all of this, clearing the fields and the listener, and may run
 * only once per binding.
 */
package com.pelteren.supremepipes.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;

public class MyProfile_ViewBinding<T extends MyProfile> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener installed in the constructor.
   */
  private View changePasswordView;

  public MyProfile_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view is not a TextView,
    // and the quoted description names the field in that failure.
    target.distName = finder.findRequiredViewAsType(source, R.id.dist_name, "field 'distName'", TextView.class);
    target.emailId = finder.findRequiredViewAsType(source, R.id.email_id, "field 'emailId'", TextView.class);
    target.contactPerson = finder.findRequiredViewAsType(source, R.id.contact_person, "field 'contactPerson'", TextView.class);
    target.contactNo = finder.findRequiredViewAsType(source, R.id.contact_no, "field 'contactNo'", TextView.class);
    target.state = finder.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.district = finder.findRequiredViewAsType(source, R.id.district, "field 'district'", TextView.class);
    target.region = finder.findRequiredViewAsType(source, R.id.region, "field 'region'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = finder.findRequiredView(source, R.id.change_password, "method 'change'");
    changePasswordView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // target.change once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.change(v);
      }
    });
  }

  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here; callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.distName = null;
    target.emailId = null;
    target.contactPerson = null;
    target.contactNo = null;
    target.state = null;
    target.district = null;
    target.region = null;
    target.address = null;

    changePasswordView.setOnClickListener(null);
    changePasswordView = null;

    this.target = null;
  }
}
