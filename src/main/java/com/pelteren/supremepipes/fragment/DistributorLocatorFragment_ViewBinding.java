/*
 * Looks up each required view by id in source and assigns it to the matching field of the
 * fragment. unbind nulls those fields and drops the stored fragment, so the views can be released;
 * a second unbind throws.
 */
package com.pelteren.supremepipes.fragment;

import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class DistributorLocatorFragment_ViewBinding<T extends com.pelteren.supremepipes.fragment.DistributorLocatorFragment> implements Unbinder {
  /**
   * Kept until unbind so the same fields can be cleared later; null afterwards.
   */
  protected T target;

  public DistributorLocatorFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type; the quoted field name goes
    // into the error message.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.countySpinner = finder.findRequiredViewAsType(source, R.id.spinner_country, "field 'countySpinner'", Spinner.class);
    target.stateSpinner = finder.findRequiredViewAsType(source, R.id.spinner_state, "field 'stateSpinner'", Spinner.class);
    target.citySpinner = finder.findRequiredViewAsType(source, R.id.spinner_city, "field 'citySpinner'", Spinner.class);
    target.locatorEmpty = finder.findRequiredViewAsType(source, R.id.locator_empty, "field 'locatorEmpty'", LinearLayout.class);
    target.locator_notfount = finder.findRequiredViewAsType(source, R.id.locator_notfount, "field 'locator_notfount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice is reported instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.countySpinner = null;
    target.stateSpinner = null;
    target.citySpinner = null;
    target.locatorEmpty = null;
    target.locator_notfount = null;

    this.target = null;
  }
}
