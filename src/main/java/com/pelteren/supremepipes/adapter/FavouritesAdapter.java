package com.pelteren.supremepipes.adapter;

import android.app.Activity;

import com.pelteren.supremepipes.Interface.ProductListener;
import com.pelteren.supremepipes.model.Products;

import java.util.List;

/**
 * Favourites grid, with the same rows as ProductsAdapter. Taps and like changes are passed to the
 * ProductListener by position; removeItem drops a row from the backing list.
 */
public class FavouritesAdapter extends ProductsAdapter {

    private List<Products> data;

    public FavouritesAdapter(List<Products> data, Activity act, ProductListener ifav) {
        super(data, act, ifav);
        this.data = data;
    }

    /**
     * Removes from the backing list only when position is below its size. The RecyclerView is not
     * notified.
     */
    public boolean removeItem(int position) {

        if (data.size() >= (position + 1)) {
            data.remove(position);
            return true;
        } else {
            return false;
        }
    }
}
