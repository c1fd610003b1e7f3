/*
 * Connects OrderDetailActivity's six package-private view fields to its layout and later releases
 * them. The constructor looks up each view by id through the Finder and assigns it to the matching
 * field on the target. findRequiredViewAsType fails when a view is missing or has the wrong type,
 * and the quoted field name identifies which one. unbind sets every field back to null and forgets
 * the target.
 */
package com.pelteren.supremepipes.Activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  public OrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.orderStatus = finder.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderDate = finder.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.totalItems = finder.findRequiredViewAsType(source, R.id.total_items, "field 'totalItems'", TextView.class);
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second unbind call ends here with an
    // exception instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.orderStatus = null;
    target.orderDate = null;
    target.totalItems = null;
    target.orderNumber = null;
    target.toolBar = null;

    this.target = null;
  }
}
