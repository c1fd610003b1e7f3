/*
 * Binds a list of Categories to cells inflated from sub_category_list_item. Each cell takes its
 * name from getSubCatName and loads getSubCatImage through Picasso, with a placeholder while it
 * loads. The adapter holds the caller's list by reference, so getItemCount, onBindViewHolder and
 * add all act on that one list. A change to it shows only after the caller calls a notify method.
 * Click handling comes from the nested RecyclerTouchListener and ClickListener, which add nothing
 * to CategoryAdapter's versions.
 */
package com.pelteren.supremepipes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.model.Categories;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Sub-category grid with image and name per cell. Clicks are detected through
 * RecyclerTouchListener, not per-cell listeners.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {

    /**
     * Held by reference, so the caller and this adapter see the same additions and removals, and
     * positions from the RecyclerView index it directly.
     */
    private ArrayList<Categories> categoryArrayList;
    private Context mContext;

    public SubCategoryAdapter(Context context, ArrayList<Categories> categoryArrayList) {
        // mContext serves only as Picasso's context; onCreateViewHolder inflates with the parent's
        // context instead.
        this.mContext = context;
        this.categoryArrayList = categoryArrayList;
    }

    @Override
    public SubCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_category_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SubCategoryAdapter.ViewHolder holder, int position) {
        // position must be below the list's size, which the RecyclerView keeps only while every
        // change to the list is followed by a notify call.
        Categories categoryDataModel = categoryArrayList.get(position);
        holder.getName().setText(categoryDataModel.getSubCatName());

        // Picasso is called only for a non-empty image URL.
        if (!categoryDataModel.getSubCatImage().isEmpty())
            Picasso.with(mContext)
                    .load(categoryDataModel.getSubCatImage())
                    .placeholder(R.drawable.supreme_min).fit().centerInside()
                    .into(holder.getImage());
    }

    @Override
    public int getItemCount() {
        return categoryArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private ImageView image;

        public TextView getName() {
            return name;
        }

        public ImageView getImage() {
            return image;
        }

        public ViewHolder(View v) {
            super(v);

            // Views are looked up once per holder, so each bind only sets text and image on these
            // cached references.
            name = v.findViewById(R.id.name);
            image = v.findViewById(R.id.image);
        }
    }

    /**
     * Appends without notifying.
     */
    public void add(Categories category) {
        categoryArrayList.add(category);
    }

    /**
     * CategoryAdapter's touch listener and click callback, under the names SubCategoryFragment uses.
     */
    public static class RecyclerTouchListener extends CategoryAdapter.RecyclerTouchListener {
        public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener clickListener) {
            super(context, recyclerView, clickListener);
        }
    }

    public interface ClickListener extends CategoryAdapter.ClickListener {
    }
}
