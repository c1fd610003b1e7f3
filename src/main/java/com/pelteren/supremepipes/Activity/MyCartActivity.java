package com.pelteren.supremepipes.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.Interface.CartListener;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.SupremePipeApplication;
import com.pelteren.supremepipes.adapter.MyCartAdapter;
import com.pelteren.supremepipes.model.Distributor;
import com.pelteren.supremepipes.model.Products;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;
import com.pelteren.supremepipes.network.connectivity.ConnectivityUtils;
import com.vlonjatg.progressactivity.ProgressActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in distributor's cart from the local database. Quantities change in the rows; Place
 * Order sends the whole cart to the server and empties it. The caller always gets RESULT_OK, since
 * the cart may have changed.
 */
public class MyCartActivity extends AppCompatActivity implements CartListener {

    Toolbar toolBar;
    RecyclerView recyclerView;
    ProgressActivity progressLoader;
    Button placeOrder;

    RestAPI api;
    DatabaseHandler db;
    private MyCartAdapter mAdapter;
    private ArrayList<Products> cartArrayList;
    private String distributorCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cart);
        toolBar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerview);
        progressLoader = findViewById(R.id.progressActivity);
        placeOrder = findViewById(R.id.place_order);

        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        setTitle("My Cart");

        api = RestAPIBuilder.buildRetrofitService();
        db = DatabaseHandler.getInstance(getApplicationContext());
        // With no stored distributor, distributorCode stays "".
        Distributor distributor = ((SupremePipeApplication) getApplication()).getComplexPreference()
                .getObject("distributor", Distributor.class);
        if (distributor != null) {
            distributorCode = distributor.getDistributorCode();
        }
        setResult(RESULT_OK);

        cartArrayList = new ArrayList<>();
        // deleteItem indexes the adapter's list, which is cartArrayList itself.
        mAdapter = new MyCartAdapter(cartArrayList, this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        placeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                placeOrder();
            }
        });

        loadCart();
    }

    private void loadCart() {
        mAdapter.clear();
        for (Products product : db.getCartItems(distributorCode)) {
            mAdapter.add(product);
        }
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getItemCount() < 1) {
            showEmpty();
        } else {
            progressLoader.showContent();
        }
    }

    /**
     * An empty cart sends nothing. When offline, only the network toast is shown.
     */
    private void placeOrder() {
        if (mAdapter.getItemCount() < 1) {
            Toast.makeText(this, "Your cart is empty", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ConnectivityUtils.isConnected(this)) {
            Toast.makeText(this, R.string.check_network, Toast.LENGTH_SHORT).show();
            return;
        }
        progressLoader.showLoading();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        api.placeOrder(distributorCode, db.getCartDataInJson(), date).enqueue(new Callback<Distributor>() {
            @Override
            public void onResponse(Call<Distributor> call, Response<Distributor> response) {
                progressLoader.showContent();
                if (response.isSuccessful()) {
                    Toast.makeText(MyCartActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // The cart is emptied only when the server took the order.
                    if (!response.body().getError()) {
                        db.deleteCart();
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<Distributor> call, Throwable t) {
                progressLoader.showContent();
                Toast.makeText(MyCartActivity.this, "Order could not be placed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void deleteItem(int pos) {
        if (mAdapter.removeItem(pos)) {
            mAdapter.notifyItemRemoved(pos);
            // Rebinds the rows after the removed one so their positions are current.
            mAdapter.notifyItemRangeChanged(pos, mAdapter.getItemCount());
        }
        if (mAdapter.getItemCount() < 1) {
            showEmpty();
        }
    }

    private void showEmpty() {
        progressLoader.showEmpty(null, "Your cart is empty", "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
