package com.pelteren.supremepipes.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.like.LikeButton;
import com.pelteren.supremepipes.R;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the send_enquiry view.
   */
  private View sendEnquiryView;

  @UiThread
  public ProductDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has another type. The quoted text names the
    // field or method in that error.
    target.sizeSpinner = finder.findRequiredViewAsType(source, R.id.size_spinner, "field 'sizeSpinner'", Spinner.class);
    target.p_name = finder.findRequiredViewAsType(source, R.id.p_name, "field 'p_name'", TextView.class);
    target.p_desc = finder.findRequiredViewAsType(source, R.id.p_desc, "field 'p_desc'", TextView.class);
    target.productSizeLabel = finder.findRequiredViewAsType(source, R.id.product_size_label, "field 'productSizeLabel'", TextView.class);
    target.productImage = finder.findRequiredViewAsType(source, R.id.product_img, "field 'productImage'", ImageView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.likeButton = finder.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LikeButton.class);
    // One lookup serves both the field and the click handler; the description names both.
    view = finder.findRequiredView(source, R.id.send_enquiry, "field 'sendEnquiry' and method 'sendEnquiry'");
    target.sendEnquiry = finder.castView(view, R.id.send_enquiry, "field 'sendEnquiry'", Button.class);
    sendEnquiryView = view;
    // Debounced so a quick double tap opens one enquiry screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEnquiry(p0);
      }
    });
    target.llSpinner = finder.findRequiredViewAsType(source, R.id.ll_spinner, "field 'llSpinner'", LinearLayout.class);
    target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is null only after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sizeSpinner = null;
    target.p_name = null;
    target.p_desc = null;
    target.productSizeLabel = null;
    target.productImage = null;
    target.recyclerView = null;
    target.likeButton = null;
    target.sendEnquiry = null;
    target.llSpinner = null;
    target.nestedScrollView = null;
    target.toolBar = null;

    // The listener is cleared before the reference is dropped, so the view no longer calls back
    // into this activity.
    sendEnquiryView.setOnClickListener(null);
    sendEnquiryView = null;

    this.target = null;
  }
}
