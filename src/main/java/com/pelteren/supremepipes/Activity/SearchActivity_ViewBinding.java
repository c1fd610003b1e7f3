/*
 * Connects a screen's views and back-button click to the SearchActivity it is given. The
 * constructor looks up each required view by ID and stores it in the target's fields. It also
 * wires the back button to the target's goBack. unbind undoes all of this in reverse, and it
 * throws if it is called a second time.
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

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View backButtonView;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the layout lacks
    // the ID or the view has another type, so a layout change surfaces here at bind time.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
    target.searchQuery = finder.findRequiredViewAsType(source, R.id.search_query, "field 'searchQuery'", EditText.class);
    view = finder.findRequiredView(source, R.id.back_button, "method 'goBack'");
    backButtonView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // quick double tap on back calls goBack once.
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

    // Clearing the listener releases the anonymous class, which holds the target, so the view no
    // longer keeps the activity alive.
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}
