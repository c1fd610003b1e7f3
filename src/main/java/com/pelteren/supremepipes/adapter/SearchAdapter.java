/*
 * Shows search results as rows of product name and subcategory, and sends a row's position to the
 * ProductListener's viewDetail when the row is tapped. It keeps no database or image state. The
 * list is shared with the caller, and clear and add do not notify the RecyclerView.
 */
package com.pelteren.supremepipes.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteren.supremepipes.Interface.ProductListener;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.model.Products;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ProductViewHolder>{

    /**
     * The caller's list by reference; positions passed to the listener index into it.
     */
    private List<Products> data;
    private Activity act;
    private Context mContext;
    private ProductListener ifav;

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout searchClick;
        private TextView prodName, catName;


        public ProductViewHolder(View view) {
            super(view);

            searchClick = view.findViewById(R.id.search_click);
            prodName = view.findViewById(R.id.product_name);
            catName = view.findViewById(R.id.sub_category_name);
        }

        public TextView getCatName() {
            return catName;
        }

        public void setCatName(TextView catName) {
            this.catName = catName;
        }

        public RelativeLayout getSearchClick() {
            return searchClick;
        }

        public TextView getTitle() {
            return prodName;
        }

        public void setTitle(TextView prodName) {
            this.prodName = prodName;
        }
    }

    public SearchAdapter(List<Products> data, Activity act, ProductListener ifav) {
        this.data = data;
        this.ifav = ifav;
        this.act = act;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_item, parent, false);
        return new ProductViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {

        // This local shadows the list field, which is reached through this.data.
        final Products data = this.data.get(position);

        holder.getTitle().setText(data.getName());
        holder.getCatName().setText(data.getSubCatName());

        holder.getSearchClick().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, so it matches the list only while
                // the list is unchanged.
                ifav.viewDetail(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        // Like add, this changes only the list; the caller must notify the adapter.
        data.clear();
    }

    public void add(Products product) {
        data.add(product);
    }

}
