package com.pelteren.supremepipes.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

    private ArrayList<Categories> categoryArrayList;
    private Context mContext;

    public SubCategoryAdapter(Context context, ArrayList<Categories> categoryArrayList) {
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

    //RecyclerView click interface and class
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Never intercepts, so child views and scrolling still get every event.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * Callback for RecyclerTouchListener. position comes from the RecyclerView for the touched
     * child.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
