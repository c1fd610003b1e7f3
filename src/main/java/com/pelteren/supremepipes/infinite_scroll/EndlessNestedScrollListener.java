package com.pelteren.supremepipes.infinite_scroll;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * For a list that sits inside a NestedScrollView: calls onLoadMore when the scroll view reaches its
 * end. It then stays quiet until the item count grows, which marks the last load as finished.
 */
public abstract class EndlessNestedScrollListener implements NestedScrollView.OnScrollChangeListener {
    // The current offset index of data you have loaded
    private int currentPage = 0;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Sets the starting page index
    private int startingPageIndex = 0;

    LinearLayoutManager mLayoutManager;

    public EndlessNestedScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int totalItemCount = mLayoutManager.getItemCount();

        // If the total item count has shrunk, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // A grown count means the last load has finished.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // The end is reached when the scroll view's content is scrolled to its bottom.
        View child = v.getChildAt(v.getChildCount() - 1);
        if (!loading && child != null && scrollY >= child.getMeasuredHeight() - v.getMeasuredHeight()) {
            currentPage++;
            // totalItemsCount is the count before the new page arrives.
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    // Loads the next page of data
    public abstract void onLoadMore(int page, int totalItemsCount);
}
