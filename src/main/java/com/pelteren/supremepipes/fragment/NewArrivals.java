/*
 * Shows the products marked as new arrivals in a two-column grid, read from the local
 * DatabaseHandler rather than the network. If the database holds none, it swaps a MainFragment
 * into the activity's flContent container instead. Item taps and favourite toggles come back
 * through the ProductListener callbacks, which index into productArrayList, so that list must
 * match what the adapter shows. Opening a detail screen sets allowRefresh, and the next onResume
 * detaches and reattaches the fragment so its view is rebuilt and the list reloaded.
 */
package com.pelteren.supremepipes.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelteren.supremepipes.Activity.ProductDetailActivity;
import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.Interface.ProductListener;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.adapter.ProductsAdapter;
import com.pelteren.supremepipes.model.Product;
import com.pelteren.supremepipes.model.Products;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewArrivals extends Fragment implements ProductListener {

    /**
     * Reassigned by loadNewArrivals to the list read from the database; viewDetail and
     * setFavourite look products up here by adapter position.
     */
    private ArrayList<Products> productArrayList;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private ProductsAdapter mAdapter;

    DatabaseHandler db;

    /**
     * Intent extra key under which viewDetail passes the chosen product to ProductDetailActivity.
     */
    public static final String Detail_OBJECT = "detail_object";

    /**
     * Set when leaving for the detail screen so onResume rebuilds the view once on return.
     */
    private Boolean allowRefresh = false;

    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;

    RestAPI api;

    /**
     * Retry action for the error state: hides the error and reloads from the database.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            progressLoader.showContent();
            loadNewArrivals();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_arrivals, container, false);
        ButterKnife.bind(this, rootView);

        api = RestAPIBuilder.buildRetrofitService();

        db= DatabaseHandler.getInstance(getActivity().getApplicationContext());

        productArrayList = new ArrayList<>();
        // The adapter receives this fragment as its ProductListener, so taps arrive at viewDetail
        // and setFavourite.
        mAdapter = new ProductsAdapter(productArrayList, this.getActivity(), NewArrivals.this);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is disabled so the RecyclerView does not dispatch nested scroll events
        // to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);

        // Reads the database synchronously while the view is being created.
        loadNewArrivals();

        return rootView;
    }

    private void loadNewArrivals(){
        // Replaces the field with the database result; for example, 6 new arrivals are all added
        // and the two-column grid shows three rows.
        productArrayList = db.getNewArrivalProducts();
        if(productArrayList.size()>0) {
            mAdapter.addAll(productArrayList);
        }else {
            // An empty result replaces whatever occupies flContent with a new MainFragment tagged
            // Home.
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.flContent, new MainFragment(), "Home");
            ft.commit();
        }

    }

    @Override
    public void viewDetail(int position) {
        // Read by onResume when the user comes back from the detail screen.
        allowRefresh = true;
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        // position comes from the adapter and must be a valid index into productArrayList.
        intent.putExtra(Detail_OBJECT, productArrayList.get(position));
        intent.putExtra("go_home", false);
        startActivity(intent);
    }

    @Override
    public void setFavourite(int position, Boolean isFavourite) {
        // isFavourite is the new state: true stores the whole product in favourites, false deletes
        // the entry by product id.
        if(isFavourite){
            db.addToFav(productArrayList.get(position));
            Toast.makeText(getActivity(), "Added to My Favourites", Toast.LENGTH_SHORT).show();
        }else{
            db.removeFav(productArrayList.get(position).getProductId());
            Toast.makeText(getActivity(), "Removed from My Favourites", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches new arrivals from the server and appends them to the adapter. The loader returns to
     * content on success, on server error and on failure alike, so a failed request leaves the
     * list unchanged and shows no error screen.
     */
    private void getNewArrivals(){
        progressLoader.showLoading();
        api.getNewArrivals().enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                // A successful HTTP status is not enough; the body's error flag must also be false
                // before any product is added.
                if(response.isSuccessful() && !response.body().getError()){
                    for(Products product : response.body().getProduct()) {
                        mAdapter.add(product);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                progressLoader.showContent();
            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
                progressLoader.showContent();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset before rebuilding so the refresh happens once per return from the detail screen.
        if(allowRefresh) {
            allowRefresh = false;
            // Detach then attach destroys and recreates this fragment's view, so onCreateView runs
            // again and reloads the list from the database.
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }

    /**
     * No-connection state whose Try Again button is wired to errorClickListener.
     */
    private void showError(){
        progressLoader.showError(getResources().getDrawable(R.drawable.ic_no_internet), "No Connection",
                "We could not establish a connection with our servers. Please try again when you are connected to the internet.",
                "Try Again", errorClickListener);
    }
}
