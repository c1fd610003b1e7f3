/*
 * Fetches the signed-in distributor's orders with Retrofit and shows them in a vertical list
 * inside a ProgressActivity, which switches between loading, content, empty and error views.
 * onCreateView reads the distributor code from the application's ComplexPreferences, wires the
 * adapter to orderArrayList and calls loadOrders. loadOrders checks connectivity before
 * getMyOrders enqueues the request, and the callback refills the adapter and picks the view state.
 * The fragment is the adapter's ProductListener, so row taps come back as viewDetail with a
 * position into that list.
 */
package com.pelteren.supremepipes.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteren.supremepipes.Activity.OrderDetailActivity;
import com.pelteren.supremepipes.Interface.ProductListener;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.SupremePipeApplication;
import com.pelteren.supremepipes.adapter.MyOrdersAdapter;
import com.pelteren.supremepipes.model.Distributor;
import com.pelteren.supremepipes.model.OrderDetail;
import com.pelteren.supremepipes.model.Product;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;
import com.pelteren.supremepipes.network.connectivity.ConnectivityUtils;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the signed-in distributor's orders from the server. Tapping one opens its detail.
 */
public class MyOrders extends Fragment implements ProductListener {
    RestAPI api;
    RecyclerView recyclerView;
    ProgressActivity progressLoader;
    /**
     * Sent unchanged as the getMyOrders argument, including the "" default.
     */
    private String distributorCode = "";

    private ArrayList<OrderDetail> orderArrayList;
    private MyOrdersAdapter mAdapter;

    /**
     * Clears the error state and asks the server again.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // showContent first dismisses the error view; loadOrders then shows loading, or the
            // error again if still offline.
            progressLoader.showContent();
            loadOrders();
        }
    };

    public MyOrders() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_orders, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        progressLoader = rootView.findViewById(R.id.progressActivity);

        // A fresh service is built on each onCreateView, so a recreated view does not reuse the
        // old one.
        api = RestAPIBuilder.buildRetrofitService();
        // With no stored distributor, distributorCode stays "".
        Distributor distributor = ((SupremePipeApplication) getActivity().getApplication())
                .getComplexPreference().getObject("distributor", Distributor.class);
        if (distributor != null) {
            distributorCode = distributor.getDistributorCode();
        }

        // viewDetail indexes orderArrayList, the same list backing the adapter.
        orderArrayList = new ArrayList<>();
        mAdapter = new MyOrdersAdapter(orderArrayList, getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        loadOrders();

        return rootView;
    }

    private void loadOrders() {
        // When offline, no request is made, and the error view offers a retry instead.
        if (ConnectivityUtils.isConnected(getActivity())) {
            progressLoader.showLoading();
            getMyOrders();
        } else {
            showError();
        }
    }

    private void getMyOrders() {
        // RestAPIBuilder posts callbacks to the main looper, so both callbacks may touch the
        // adapter and progressLoader directly.
        api.getMyOrders(distributorCode).enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                // Only a successful reply with a non-null order list replaces the rows; any other
                // reply leaves the rows from before.
                if (response.isSuccessful() && response.body().getOrderDetails() != null) {
                    // Clearing first makes a retry replace the rows rather than append a second
                    // copy of the same orders.
                    mAdapter.clear();
                    for (OrderDetail orderDetail : response.body().getOrderDetails()) {
                        mAdapter.add(orderDetail);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // showContent comes first, and showEmpty then replaces it when no rows remain. For
                // example, a successful reply with 0 orders gives getItemCount 0, which is below
                // 1, so "No orders placed" shows.
                progressLoader.showContent();
                if (mAdapter.getItemCount() < 1) {
                    showEmpty();
                }
            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
                // A network or parsing failure shows the connection error, whose button retries
                // through errorClickListener.
                progressLoader.showContent();
                showError();
            }
        });
    }

    @Override
    public void viewDetail(int position) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // OrderDetail is Serializable, so it travels as the extra itself.
        intent.putExtra("order_detail", orderArrayList.get(position));
        startActivity(intent);
    }

    /**
     * Orders have no favourites.
     */
    @Override
    public void setFavourite(int position, Boolean favourite) {

    }

    private void showEmpty() {
        // No icon, and an empty description under the title.
        progressLoader.showEmpty(null, "No orders placed", "");
    }

    private void showError() {
        progressLoader.showError(getResources().getDrawable(R.drawable.ic_no_internet), "No Connection",
                "We could not establish a connection with our servers. Please try again when you are connected to the internet.",
                "Try Again", errorClickListener);
    }
}
