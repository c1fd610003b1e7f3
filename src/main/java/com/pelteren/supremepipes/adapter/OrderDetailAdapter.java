/*
 * Shows the products of a single order read-only, each row with item code, quantity, name and
 * image. Unlike the cart rows it has no buttons, listener or database access. Rows change only
 * through clear and add on the caller's list, and neither notifies the RecyclerView.
 */
package com.pelteren.supremepipes.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.model.Products;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ProductViewHolder> {

    /**
     * Shared with the caller by reference, so changes made on either side show here after the
     * adapter is notified.
     */
    private List<Products> data;
    private Activity act;
    private Context mContext;

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView productName, itemCodeValue, itemCount;
        private ImageView productImage;

        public ImageView getProductImage() {
            return productImage;
        }

        public TextView getProductName() {
            return productName;
        }

        public TextView getItemCodeValue() {
            return itemCodeValue;
        }

        public TextView getItemCount() {
            return itemCount;
        }

        public ProductViewHolder(View view) {
            super(view);

            productName = view.findViewById(R.id.product_name);
            itemCodeValue = view.findViewById(R.id.item_code_value);
            itemCount = view.findViewById(R.id.item_count);
            productImage = view.findViewById(R.id.product_img);
        }
    }

    /**
     * Needs only the list and the Activity, which is used as the Picasso context when images are
     * loaded.
     */
    public OrderDetailAdapter(List<Products> data, Activity act) {
        this.data = data;
        this.act = act;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_list_item, parent, false);
        return new ProductViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        final Products itemData = data.get(position);

        holder.getItemCodeValue().setText(itemData.getProductItemCode());
        // The quantity is turned into a String first, because an int passed to setText would be
        // taken as a resource id.
        holder.getItemCount().setText(String.valueOf(itemData.getProductQuantity()));
        holder.getProductName().setText(itemData.getProductName());

        // getProductImage must not be null. Only a non-empty URL is loaded, with a placeholder
        // shown until it arrives; without one a reused row shows the default picture.
        if (!itemData.getProductImage().isEmpty()) {
            Picasso.with(act).load(itemData.getProductImage())
                    .placeholder(R.drawable.supreme_min)
                    .fit()
                    .centerInside()
                    .into(holder.getProductImage());
        } else {
            // Cancelling first keeps an earlier product's image request still in flight from
            // landing in this view after the default picture is set.
            Picasso.with(act).cancelRequest(holder.getProductImage());
            holder.getProductImage().setImageResource(R.drawable.supreme);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        // Neither this nor add notifies the RecyclerView; the caller has to do it.
        data.clear();
    }

    public void add(Products product) {
        data.add(product);
    }

}
