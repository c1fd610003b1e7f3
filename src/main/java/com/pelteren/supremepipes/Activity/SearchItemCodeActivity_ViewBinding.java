/*
 * Binds SearchItemCodeActivity's recycler view, progress container and search box, and routes
 * back-button clicks to its goBack. The constructor does every lookup and wiring at once. The
 * activity's own code reads these fields only after ButterKnife.bind has run this constructor.
 * unbind clears the fields and the listener, and a second call throws.
 */
package com.pelteren.supremepipes.Activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelteren.supremepipes.R;
import com.vlonjatg.progressactivity.ProgressActivity;

public class SearchItemCodeActivity_ViewBinding<T extends SearchItemCodeActivity> implements Unbinder {
  protected T target;

  private View backButtonView;

  public SearchItemCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
    // Each lookup throws, quoting the described field, when the ID is missing from the layout or
    // the view is of another type.
    target.searchQuery = finder.findRequiredViewAsType(source, R.id.search_query, "field 'searchQuery'", EditText.class);
    view = finder.findRequiredView(source, R.id.back_button, "method 'goBack'");
    backButtonView = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one, so goBack
    // runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.progressLoader = null;
    target.searchQuery = null;

    // Removing the listener drops its reference to the target, letting the activity be collected
    // after unbinding.
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}
