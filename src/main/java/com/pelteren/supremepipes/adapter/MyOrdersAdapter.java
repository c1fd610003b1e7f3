/*
 * Lists the user's orders, one row each with order number, item count, date and a coloured status
 * badge. The status string serves twice: as the switch case, and through Integer.valueOf as the
 * index into DELIVERY_STATUS, so each code sets its label, background and text colour together.
 * Tapping a row passes its position to the ProductListener's viewDetail. removeItem, clear and add
 * change the caller's list without notifying the RecyclerView.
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

import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.Interface.ProductListener;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.model.OrderDetail;

import java.util.List;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.ProductViewHolder> {

    private List<OrderDetail> data;
    private Activity act;
    DatabaseHandler db;
    private ProductListener iDetail;
    private Context mContext;
    /**
     * Indexed by status code: "0" gives Pending, "1" Confirmed and "2" Cancelled, so the order
     * must match the switch cases in onBindViewHolder.
     */
    private String[] DELIVERY_STATUS = {"Pending", "Confirmed", "Cancelled"};

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView orderNo, itemCount, orderDate, orderStatus;
        private RelativeLayout relativeContainer;

        public RelativeLayout getRelativeContainer() {
            return relativeContainer;
        }

        public TextView getOrderNo() {
            return orderNo;
        }

        public TextView getItemCount() {
            return itemCount;
        }

        public TextView getOrderDate() {
            return orderDate;
        }

        public TextView getOrderStatus() {
            return orderStatus;
        }

        public ProductViewHolder(View view) {
            super(view);

            orderNo = view.findViewById(R.id.order_no);
            itemCount = view.findViewById(R.id.item_count);
            orderDate = view.findViewById(R.id.order_date);
            orderStatus = view.findViewById(R.id.order_status);
            relativeContainer = view.findViewById(R.id.relative_container);
        }
    }

    public MyOrdersAdapter(List<OrderDetail> data, Activity act, ProductListener iDetail) {
        this.data = data;
        this.iDetail = iDetail;
        this.act = act;
        db = DatabaseHandler.getInstance(act.getApplicationContext());
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_orders_list_item, parent, false);
        return new ProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        // This local shadows the list field, which is why the list is reached through this.data.
        final OrderDetail data = this.data.get(position);

        holder.getOrderNo().setText(data.getOrderNumber());
        holder.getItemCount().setText(data.getTotalItems());
        // The date is shown after a fixed prefix, e.g. a date value of 12-03 is shown as "Placed
        // order on 12-03".
        holder.getOrderDate().setText("Placed order on " + data.getOrderDate());

        // getStatus must not be null, since a switch on a null String throws NullPointerException;
        // a value other than "0", "1" or "2" matches no case and leaves the badge as it was.
        switch (data.getStatus()) {
            case "0":
                holder.getOrderStatus().setText(DELIVERY_STATUS[Integer.valueOf(data.getStatus())]);
                holder.getOrderStatus().setBackgroundResource(R.drawable.order_status_yellow);
                // The yellow background takes dark text, also on a row reused from another status.
                holder.getOrderStatus().setTextColor(act.getResources().getColor(android.R.color.black));
                break;
            case "1":
                holder.getOrderStatus().setText(DELIVERY_STATUS[Integer.valueOf(data.getStatus())]);
                holder.getOrderStatus().setBackgroundResource(R.drawable.order_status_green);
                // The green and red badges take white text; each case sets it again, so a reused
                // row does not keep the black text of a pending order.
                holder.getOrderStatus().setTextColor(act.getResources().getColor(R.color.colorWhite));
                break;
            case "2":
                holder.getOrderStatus().setText(DELIVERY_STATUS[Integer.valueOf(data.getStatus())]);
                holder.getOrderStatus().setBackgroundResource(R.drawable.order_status_red);
                holder.getOrderStatus().setTextColor(act.getResources().getColor(R.color.colorWhite));
                break;
        }

        holder.getRelativeContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time.
                iDetail.viewDetail(position);
            }
        });
    }

    public boolean removeItem(int position) {

        // Same test as position < size: with 2 orders, position 1 is removed and true returned,
        // while position 2 returns false and changes nothing.
        if (data.size() >= (position + 1)) {

            data.remove(position);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        // Empties the caller's list; the caller must notify the adapter afterwards.
        data.clear();
    }

    public void add(OrderDetail orderDetail) {
        data.add(orderDetail);
    }
}
