package com.pelteren.supremepipes.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.Interface.ProductListener;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.adapter.SearchAdapter;
import com.pelteren.supremepipes.model.Products;
import com.vlonjatg.progressactivity.ProgressActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

/**
 * Searches the local database by product or brand name as the user types, and opens the detail
 * screen for a tapped result.
 */
public class SearchActivity extends AppCompatActivity implements ProductListener {
    RecyclerView recyclerView;
    ProgressActivity progressLoader;
    EditText searchQuery;

    DatabaseHandler db;
    private SearchAdapter mAdapter;
    private ArrayList<Products> productArrayList;
    public static final String Detail_OBJECT = "detail_object";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must follow setContentView, because the binding looks up views in the inflated layout.
        ButterKnife.bind(this);

        db = DatabaseHandler.getInstance(getApplicationContext());
        productArrayList = new ArrayList<>();
        // viewDetail indexes productArrayList with the adapter position, so the list and the
        // adapter must hold the same items in the same order.
        mAdapter = new SearchAdapter(productArrayList, this, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        showHint();
        searchQuery.requestFocus();
        searchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Searching starts at three characters.
                if (searchQuery.getText().length() > 2) {
                    loadProducts();
                }
                // Only a fully cleared field resets the results and the hint.
                if (searchQuery.getText().length() == 0) {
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
                "Search Products by name or brand",
                "");
    }

    /**
     * Replaces the results with the products whose name or brand name holds the query.
     */
    private void loadProducts() {
        productArrayList.clear();
        mAdapter.clear();
        for (Products product : db.getSearchProducts(searchQuery.getText().toString())) {
            mAdapter.add(product);
        }
        mAdapter.notifyDataSetChanged();
        progressLoader.showContent();
        if (mAdapter.getItemCount() < 1) {
            showEmpty();
        }
    }

    /**
     * Favourites are not used on this screen.
     */
    @Override
    public void setFavourite(final int position, Boolean isFavourite) {

    }

    @Override
    public void viewDetail(final int pos) {
        Intent i = new Intent(this, ProductDetailActivity.class);
        Products product = productArrayList.get(pos);
        i.putExtra(Detail_OBJECT, product);
        startActivity(i);
    }

    private void showEmpty() {
        progressLoader.showEmpty(
                null,
                "No Products found",
                "");
    }

    public void goBack(View view) {
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
