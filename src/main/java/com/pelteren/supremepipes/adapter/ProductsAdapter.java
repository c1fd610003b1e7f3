/*
 * Shows the product grid, each cell with an image and an optional "New" corner label, the name,
 * the subcategory and a heart button for favourites. Each bind reads the heart's state from the
 * database by product id. Clicks only pass the position to the ProductListener: image taps go to
 * viewDetail, and heart taps go to setFavourite with true or false. The list grows by single add
 * or by addAll, and only addAll notifies the RecyclerView.
 */
package com.pelteren.supremepipes.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.Interface.ProductListener;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.model.Products;
import com.lid.lib.LabelImageView;
import com.like.IconType;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductViewHolder>{

    /**
     * Held by reference; clear and add change it without telling the RecyclerView, while addAll
     * does.
     */
    private List<Products> data;
    private Activity act;
    private Context mContext;
    private ProductListener ifav;
    /**
     * Used on every bind to look up whether the product is a favourite.
     */
    DatabaseHandler db;

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        private LabelImageView image;
        private TextView title, catName;
        private LikeButton likeButton;

        public LikeButton getLikeButton() {
            return likeButton;
        }

        public ProductViewHolder(View view) {
            super(view);

            image= view.findViewById(R.id.image);
            title = view.findViewById(R.id.name);
            catName = view.findViewById(R.id.catName);
            likeButton = view.findViewById(R.id.like_button);
            // The heart's size, icons and animation colours are set once per holder here, not
            // again on every bind.
            likeButton.setIconSizeDp(25);
            likeButton.setIcon(IconType.Heart);
            likeButton.setLikeDrawableRes(R.drawable.ic_fav_red);
            likeButton.setUnlikeDrawableRes(R.drawable.ic_fav_gray);
            likeButton.setCircleStartColorRes(R.color.colorAccent);
            likeButton.setCircleEndColorRes(R.color.colorPrimary);
            likeButton.setExplodingDotColorsRes(R.color.colorAccent, R.color.colorPrimary);
        }

        public LabelImageView getImage() {
            return image;
        }

        public void setImage(LabelImageView image) {
            this.image = image;
        }

        public TextView getCatName() {
            return catName;
        }

        public void setCatName(TextView catName) {
            this.catName = catName;
        }

        public TextView getTitle() {
            return title;
        }

        public void setTitle(TextView title) {
            this.title = title;
        }
    }

    public ProductsAdapter(List<Products> data, Activity act, ProductListener ifav) {
        this.data = data;
        this.ifav = ifav;
        this.act = act;
        db = DatabaseHandler.getInstance(act.getApplicationContext());
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.products_list_item, parent, false);
        return new ProductViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {

        // This local shadows the list field, which is reached through this.data.
        final Products data = this.data.get(position);

        holder.getTitle().setText(data.getName());
        holder.getCatName().setText(data.getSubCatName());

        if (!data.getProductImage().isEmpty()) {
            Picasso.with(act).load(data.getProductImage())
                    .placeholder(R.drawable.supreme_min)
                    .fit()
                    .centerInside()
                    .into(holder.getImage());
        } else {
            // With no image URL the default drawable is set, so a reused view does not keep
            // another product's picture, nor gets it from a load still under way.
            Picasso.with(act).cancelRequest(holder.getImage());
            holder.getImage().setImageDrawable(ContextCompat.getDrawable(act, R.drawable.supreme));
        }

        // Comparing from the literal side means a null status is treated like any other value and
        // takes the else branch.
        if ("1".equals(data.getNewArrivalStatus())) {
            holder.getImage().setLabelBackgroundColor(ContextCompat.getColor(act, R.color.colorPrimary));
            holder.getImage().setLabelTextColor(ContextCompat.getColor(act, R.color.colorWhite));
            holder.getImage().setLabelOrientation(R.id.LEFT_TOP);
            holder.getImage().setLabelText("New");
        } else {
            // A product that is not new gets an empty label text, so a reused cell drops a
            // previous product's "New" label.
            holder.getImage().setLabelBackgroundColor(ContextCompat.getColor(act, R.color.colorWhite));
            holder.getImage().setLabelTextColor(ContextCompat.getColor(act, R.color.colorWhite));
            holder.getImage().setLabelOrientation(R.id.LEFT_TOP);
            holder.getImage().setLabelText("");
        }

        /*get the favourite product from database and display in list*/
        int favCount = db.getFavExist(data.getProductId());
        // A count above zero marks a favourite; both branches set the state, so a reused cell
        // never keeps the previous product's heart.
        if (favCount > 0){
            holder.getLikeButton().setLiked(true);
        } else {
            holder.getLikeButton().setLiked(false);
        }

        holder.getImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this cell was bound.
                ifav.viewDetail(position);
            }
        });

        holder.getLikeButton().setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The adapter stores nothing itself; it reports the new state and leaves saving to
                // the listener.
                ifav.setFavourite(position, true);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                ifav.setFavourite(position, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        data.clear();
    }

    public void add(Products product) {
        data.add(product);
    }

    public void addAll(List<Products> products) {
        // The size is read before the add so it gives the first new index: with 10 items and 5
        // added, rows 10 to 14 are reported as inserted.
        int curSize = getItemCount();
        data.addAll(products);
        notifyItemRangeInserted(curSize, products.size());
    }

    @Override
    public long getItemId(int position) {
        // The product id must be a whole decimal number in long range, e.g. "42" gives 42; any
        // other text makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(
                data.get(position).getProductId()
        );
    }
}
