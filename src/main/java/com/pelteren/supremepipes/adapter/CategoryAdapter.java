/*
 * Shows categories in a RecyclerView, each row with a name, a description and an image loaded by
 * Picasso. It also supplies RecyclerTouchListener, which turns taps and long presses on rows into
 * ClickListener calls with the row's position. The adapter keeps the list it was given: addAll
 * reports the inserted range, while clearData and add change the list without telling the
 * RecyclerView.
 */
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
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder>
{

    private ArrayList<Categories> categoryArrayList;
    private Context mContext;

    public CategoryAdapter(Context context, ArrayList<Categories> categoryArrayList ){
        this.mContext = context;
        this.categoryArrayList = categoryArrayList;
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_list, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(CategoryAdapter.ViewHolder holder, int position) {
        Categories categoryDataModel = categoryArrayList.get(position);
        holder.getName().setText(categoryDataModel.getCatName());
holder.getSubHeading().setText(categoryDataModel.getCatDescription());

        // Picasso loads only a non-empty image URL. Otherwise a reused row drops the earlier
        // category's image for the default one.
        if (!categoryDataModel.getCatImage().isEmpty())

            Picasso.
                    with(mContext)

                    .load(categoryDataModel.getCatImage())
                    .placeholder(R.drawable.supreme_min).fit().centerCrop()
                    .into(holder.getImage());
        else {
            Picasso.with(mContext).cancelRequest(holder.getImage());
            holder.getImage().setImageResource(R.drawable.supreme);
        }

    }
    /**
     * Nothing is reported, so an attached RecyclerView still counts the old rows until it is
     * notified.
     */
    public void clearData()
    {
        categoryArrayList.clear();
    }
    /**
     * Example: with 3 items and 2 added, curSize is 3 and notifyItemRangeInserted(3, 2) announces
     * rows 3 and 4.
     */
    public void addAll(List<Categories> categoryDataModels)
    {
        int curSize = categoryArrayList.size();
        categoryArrayList.addAll(categoryDataModels);
        notifyItemRangeInserted(curSize, categoryDataModels.size());
    }

    @Override
    public int getItemCount() {
        return categoryArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name,subHeading;
        private ImageView image;


        public TextView getSubHeading() {
            return subHeading;
        }

        public TextView getName() {
            return name;
        }
        public ImageView getImage() {
            return image;
        }

        public ViewHolder(View v) {
            super(v);

            name = v.findViewById(R.id.name);
            subHeading = v.findViewById(R.id.sub_header);
            image = v.findViewById(R.id.image);

        }

    }

    public void add(Categories category)
    {
        categoryArrayList.add(category);
    }
    //RecyclerView click interface and class
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        /**
         * The GestureDetector decides what a touch is. onSingleTapUp returning true marks a
         * finished tap, and onLongPress finds the row under the finger and calls onLongClick. A
         * null clickListener means neither kind of call is made.
         */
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
            // The detector sees an event only when it lands on a row and a listener is set,
            // because those checks run first. On a tap's up event the detector returns true, and
            // that triggers onClick.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never takes over the gesture, so the RecyclerView still scrolls and
            // the row's own views still get the touch.
            return false;
        }

        /**
         * Never reached, because onInterceptTouchEvent never returns true.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
    /**
     * Receives the touched row view and its position as getChildPosition reports it.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
