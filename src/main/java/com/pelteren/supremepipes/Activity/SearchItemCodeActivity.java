/*
 * Searches products by item code as the user types. From the third character on, each text change
 * sends a Retrofit request through RestAPI. The answer fills a RecyclerView through SearchAdapter,
 * and tapping a row opens ProductDetailActivity. progressLoader switches the screen between a
 * hint, a loading view, the list, an empty message and an error view with a retry. Only the
 * response whose item code still matches the search box is applied.
 */
package com.pelteren.supremepipes.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelteren.supremepipes.Interface.ProductListener;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.adapter.SearchAdapter;
import com.pelteren.supremepipes.model.Product;
import com.pelteren.supremepipes.model.Products;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;
import com.pelteren.supremepipes.network.connectivity.ConnectivityUtils;
import com.vlonjatg.progressactivity.ProgressActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchItemCodeActivity extends AppCompatActivity implements ProductListener  {
    RecyclerView recyclerView;
    ProgressActivity progressLoader;
    EditText searchQuery;


    /**
     * Built once in onCreate and reused for every search request.
     */
    RestAPI api;
    private SearchAdapter mAdapter;
    /**
     * Handed to the adapter at construction; viewDetail later reads the tapped product from this
     * list by position.
     */
    private ArrayList<Products> productArrayList;
    /**
     * Extra key under which viewDetail puts the chosen Products into the Intent for
     * ProductDetailActivity.
     */
    public static final String Detail_OBJECT = "detail_object";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_item_code);
        // Must follow setContentView, because binding looks the fields up in the inflated layout;
        // every use of recyclerView or searchQuery below depends on it.
        ButterKnife.bind(this);

        api = RestAPIBuilder.buildRetrofitService();
        productArrayList = new ArrayList<>();
        mAdapter = new SearchAdapter(productArrayList, this,this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Turned off so the list does not hand its scrolling to an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        // The hint shows until the first search, so the screen is not blank before typing.
        showHint();
        searchQuery.requestFocus();
        searchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Searching starts at three characters. Every keystroke after that sends its own
                // request, and only the response for the current text fills the list.
                if (searchQuery.getText().length()>2){
                    loadProducts();
                }
                // Lengths 1 and 2 match neither branch: deleting from "ABC" to "AB" leaves the
                // last results on screen, and only an empty box clears the list and restores the
                // hint.
                if (searchQuery.getText().length() == 0){
                    productArrayList.clear();
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                    showHint();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    private void showHint() {
        progressLoader.showEmpty(
                getResources().getDrawable(R.drawable.ic_search_gray),
                "Search Products by item code",
                "");
    }

    /**
     * Checks connectivity before sending. Offline, it shows the error view directly instead of the
     * loading view, so no request is made.
     */
    private void loadProducts() {

        if (ConnectivityUtils.isConnected(this)) {
            progressLoader.showLoading();
            getSearchProducts(searchQuery.getText().toString());
        } else {
            showError();
        }

    }
    /**
     * The retry button on the error view runs a new search for whatever text is in the box now; if
     * the device is still offline, loadProducts shows the error again.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.d("retry","yes");
            progressLoader.showContent();
            loadProducts();

        }
    };
    /**
     * ItemCode is the text at the moment of sending and is compared in both callbacks. For
     * example, requests for "ABC" then "ABCD" both go out; if the "ABC" reply lands second, the
     * box reads "ABCD" and that reply is ignored.
     */
    private void getSearchProducts(String ItemCode) {

        final Call<Product> call = api.getProductByItemCode(ItemCode);

        call.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                // An answer for text that has since changed is dropped.
                if (!ItemCode.equals(searchQuery.getText().toString())) return;

                // A reply replaces the list only when the HTTP call succeeded and the body's error
                // flag is false. Otherwise the previous rows are kept.
                if (response.isSuccessful() && !response.body().getError()) {
                    productArrayList.clear();
                    mAdapter.clear();
                    for (Products product : response.body().getProduct()) {
                        Log.d("name", product.getName());
                        mAdapter.add(product);

                    }
                    mAdapter.notifyDataSetChanged();
                }
                // The loading view is always replaced by content first; an adapter left with no
                // rows then switches to the "No Products found" message.
                progressLoader.showContent();
                if (mAdapter.getItemCount() < 1){
                    showEmpty();
                }
            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
                if (!ItemCode.equals(searchQuery.getText().toString())) return;
                // A network failure shows the error view, which offers a retry.
                progressLoader.showContent();
                showError();
            }
        });

    }

    @Override
    public void setFavourite(final int position, Boolean isFavourite) {

    }

    @Override
    public void viewDetail(final int pos) {
        // pos is a position in productArrayList, so it relies on the adapter showing rows in that
        // list's order.
        Intent i = new Intent(this, ProductDetailActivity.class);
        Products product = productArrayList.get(pos);
        i.putExtra(Detail_OBJECT, product);
        startActivity(i);
    }
    private void showError() {
        progressLoader.showError(
                getResources().getDrawable(R.drawable.ic_no_internet),
                "No Connection",
                "We could not establish a connection with our servers. Please try again when you are connected to the internet.",
                "Try Again",
                errorClickListener);
    }

    private void showEmpty() {
        progressLoader.showEmpty(
                null,
                "No Products found",
                "");
    }

    /**
     * Called by the generated binding when the back button is clicked; closes the screen.
     */
    public void goBack(View view) {
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
