/*
 * Connects SendEnquiryActivity's fields to the views of its inflated layout, and wires the send
 * button's click to sendEnquiry; unbind later reverses all of this. The constructor looks up each
 * view id in the source through the Finder. ButterKnife's required lookups throw at once if a view
 * is missing or has another class. The constructor also keeps the button view so its listener can
 * be removed later. Build one binding per layout and unbind it once; after that the target holds
 * no view references.
 */
package com.pelteren.supremepipes.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;

/**
 * Generic on T so a subclass of the activity can reuse these bindings. target is cleared by
 * unbind, and its null value also marks the binding as already unbound.
 */
public class SendEnquiryActivity_ViewBinding<T extends SendEnquiryActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.send because unbind nulls that field before it detaches the click
     * listener through this reference.
     */
    private View sendView;

    public SendEnquiryActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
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
        target.sendContent = finder.findRequiredViewAsType(source, R.id.sendContent, "field 'sendContent'", FrameLayout.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.nameLabel = finder.findRequiredViewAsType(source, R.id.nameLabel, "field 'nameLabel'", TextView.class);
        target.emailLabel = finder.findRequiredViewAsType(source, R.id.emailLabel, "field 'emailLabel'", TextView.class);
        target.mobilenoLabel = finder.findRequiredViewAsType(source, R.id.mobilenoLabel, "field 'mobilenoLabel'", TextView.class);
        target.countryLabel = finder.findRequiredViewAsType(source, R.id.countryLabel, "field 'countryLabel'", TextView.class);
        target.stateLabel = finder.findRequiredViewAsType(source, R.id.stateLabel, "field 'stateLabel'", TextView.class);
        target.cityLabel = finder.findRequiredViewAsType(source, R.id.cityLabel, "field 'cityLabel'", TextView.class);
        target.pincodeLabel = finder.findRequiredViewAsType(source, R.id.pincodeLabel, "field 'pincodeLabel'", TextView.class);
        target.addressLabel = finder.findRequiredViewAsType(source, R.id.addressLabel, "field 'addressLabel'", TextView.class);
        target.companyLabel = finder.findRequiredViewAsType(source, R.id.companyLabel, "field 'companyLabel'", TextView.class);
        target.designationLabel = finder.findRequiredViewAsType(source, R.id.designationLabel, "field 'designationLabel'", TextView.class);
        target.telnoLabel = finder.findRequiredViewAsType(source, R.id.telnoLabel, "field 'telnoLabel'", TextView.class);
        target.faxnoLabel = finder.findRequiredViewAsType(source, R.id.faxnoLabel, "field 'faxnoLabel'", TextView.class);
        // The send view is fetched once as a plain View and reused for the typed field, the stored
        // reference and the listener, so all three point at the same instance.
        view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'sendEnquiry'");
        target.send = finder.castView(view, R.id.send, "field 'send'", Button.class);
        sendView = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so rapid
        // taps produce a single sendEnquiry call rather than several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendEnquiry(v);
            }
        });
        // Every lookup must succeed before the constructor returns. If one throws, the fields
        // assigned before it stay set on the target.
        target.info = finder.findRequiredViewAsType(source, R.id.information, "field 'info'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here rather than passing silently, because the first call nulled
        // target.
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
        target.sendContent = null;
        target.toolbar = null;
        target.nameLabel = null;
        target.emailLabel = null;
        target.mobilenoLabel = null;
        target.countryLabel = null;
        target.stateLabel = null;
        target.cityLabel = null;
        target.pincodeLabel = null;
        target.addressLabel = null;
        target.companyLabel = null;
        target.designationLabel = null;
        target.telnoLabel = null;
        target.faxnoLabel = null;
        target.send = null;
        target.info = null;

        // Removing the listener drops the anonymous class's hold on target, so the button no
        // longer keeps the activity reachable.
        sendView.setOnClickListener(null);
        sendView = null;

        this.target = null;
    }
}
