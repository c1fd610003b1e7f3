/*
 * Shows the cart as one row per product and lets the user change each quantity. Binding fills
 * name, subcategory, item code, quantity and image. The plus and minus buttons first write the new
 * quantity through updateData and then into the bound Products object, so the list and the
 * database hold the same number. At quantity 1 the minus button removes the item from the database
 * instead, and on success passes the row's position to the CartListener's deleteItem. removeItem,
 * clear and add change the backing list directly.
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

import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.Interface.CartListener;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.model.Products;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyCartAdapter extends RecyclerView.Adapter<MyCartAdapter.ProductViewHolder> {

    /**
     * Held by reference, so removeItem, clear and add change the caller's list; none of them
     * notify the RecyclerView, so the caller must.
     */
    private List<Products> data;
    private Activity act;
    /**
     * Single handler from DatabaseHandler.getInstance; every quantity change and removal in this
     * adapter goes through it.
     */
    DatabaseHandler db;
    private CartListener iCart;
    private Context mContext;

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView productName, productSubCategory, productItemCode, productQuantity;
        private ImageView productImage, increment, decrement;

        public ProductViewHolder(View view) {
            super(view);

            productName = view.findViewById(R.id.product_name);
            productSubCategory = view.findViewById(R.id.product_category);
            productItemCode = view.findViewById(R.id.item_code_value);
            productQuantity = view.findViewById(R.id.product_count);
            productImage = view.findViewById(R.id.product_img);
            decrement = view.findViewById(R.id.decrement);
            increment = view.findViewById(R.id.increment);
        }

        public TextView getProductName() {
            return productName;
        }

        public TextView getProductSubCategory() {
            return productSubCategory;
        }

        public TextView getProductItemCode() {
            return productItemCode;
        }

        public TextView getProductQuantity() {
            return productQuantity;
        }

        public ImageView getProductImage() {
            return productImage;
        }

        public ImageView getDecrement() {
            return decrement;
        }

        public ImageView getIncrement() {
            return increment;
        }
    }

    public MyCartAdapter(List<Products> data, Activity act, CartListener iCart) {
        this.data = data;
        this.iCart = iCart;
        this.act = act;
        db = DatabaseHandler.getInstance(act.getApplicationContext());
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_list_item, parent, false);
        return new ProductViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {

        // Both click listeners below capture this object, so they act on the product bound here
        // and update it in place.
        final Products product_data = data.get(position);

        holder.getProductName().setText(product_data.getProductName());
        holder.getProductSubCategory().setText(product_data.getSubCatName());
        holder.getProductItemCode().setText(product_data.getProductItemCode());
        // The int is turned into a String first, because setText with an int would be read as a
        // resource id.
        holder.getProductQuantity().setText(String.valueOf(product_data.getProductQuantity()));

        // getProductImage must not be null. With an empty string no image request is made, and a
        // reused row drops the earlier product's picture for the default one.
        if (!product_data.getProductImage().isEmpty()) {
            Picasso.with(act).load(product_data.getProductImage())
                    .placeholder(R.drawable.supreme_min)
                    .fit()
                    .centerInside()
                    .into(holder.getProductImage());
        } else {
            Picasso.with(act).cancelRequest(holder.getProductImage());
            holder.getProductImage().setImageResource(R.drawable.supreme);
        }

        holder.getIncrement().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read from the model rather than the text view, so repeated taps build on each
                // other: 3 becomes 4, then 5.
                int quantity = product_data.getProductQuantity();
                quantity++;

                String productItemCode = product_data.getProductItemCode();
                updateData(productItemCode, quantity, holder);

                // Set after the database write, so the next tap and any later bind start from the
                // stored value.
                product_data.setProductQuantity(quantity);
            }
        });

        holder.getDecrement().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int quantity = product_data.getProductQuantity();
                // This button never takes the quantity below 1: at 2 a tap gives 1, and at 1 it
                // deletes the item instead.
                if (quantity > 1) {
                    quantity--;
                    String productItemCode = product_data.getProductItemCode();
                    updateData(productItemCode, quantity, holder);

                    product_data.setProductQuantity(quantity);
                } else {
                    /*delete the row*/
                    String productItemCode = product_data.getProductItemCode();
                    // The listener hears of the removal only when the database reports success; on
                    // failure the row and its quantity stay as they are.
                    boolean removeProductItem = db.removeProductItem(productItemCode);
                    if (removeProductItem){
                        // This is the position captured when the row was bound, passed on as is.
                        iCart.deleteItem(position);
                    }
                }
            }
        });
    }

    public boolean removeItem(int position) {

        // Same test as position < size: with 3 items, position 2 is removed and true returned,
        // while position 3 returns false and leaves the list unchanged.
        if (data.size() >= (position + 1)) {
            data.remove(position);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the new quantity in the database and shows it in the row.
     */
    private void updateData(String productItemCode, int quantity, ProductViewHolder holder) {
        db.updateQuantity(productItemCode, quantity);
        holder.getProductQuantity().setText(String.valueOf(quantity));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        // Changes only the list; the RecyclerView learns of it only when the caller notifies it.
        data.clear();
    }

    public void add(Products product) {
        data.add(product);
    }
}
