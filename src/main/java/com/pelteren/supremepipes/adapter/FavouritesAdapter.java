package com.pelteren.supremepipes.adapter;

import android.app.Activity;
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

/**
 * Favourites grid, with the same rows as ProductsAdapter. Taps and like changes are passed to the
 * ProductListener by position; removeItem drops a row from the backing list.
 */
public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.ProductViewHolder> {

    private List<Products> data;
    private Activity act;
    private ProductListener ifav;
    DatabaseHandler db;

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        private LabelImageView image;
        private TextView title, catName;
        private LikeButton likeButton;

        public ProductViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.name);
            catName = view.findViewById(R.id.catName);
            likeButton = view.findViewById(R.id.like_button);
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

        public TextView getCatName() {
            return catName;
        }

        public TextView getTitle() {
            return title;
        }

        public LikeButton getLikeButton() {
            return likeButton;
        }
    }

    public FavouritesAdapter(List<Products> data, Activity act, ProductListener ifav) {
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
            holder.getImage().setImageDrawable(ContextCompat.getDrawable(act, R.drawable.supreme));
        }

        // Favourite rows carry no "New" label; the label is painted white like ProductsAdapter's
        // plain rows.
        holder.getImage().setLabelBackgroundColor(ContextCompat.getColor(act, R.color.colorWhite));
        holder.getImage().setLabelTextColor(ContextCompat.getColor(act, R.color.colorWhite));
        holder.getImage().setLabelOrientation(R.id.LEFT_TOP);
        holder.getImage().setLabelText("");

        // Set in both branches because holders are reused across products.
        if (db.getFavExist(data.getProductId()) > 0) {
            holder.getLikeButton().setLiked(true);
        } else {
            holder.getLikeButton().setLiked(false);
        }

        holder.getImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ifav.viewDetail(position);
            }
        });

        // The button only reports the change. Removing the favourite is left to the listener.
        holder.getLikeButton().setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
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

    public void add(Products product) {
        data.add(product);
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
