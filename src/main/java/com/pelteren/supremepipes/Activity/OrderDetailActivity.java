/*
 * Shows one order's header and its item list from an order passed in the launching Intent.
 * onCreate binds the views and sets up the toolbar with an up button. It then turns the
 * serializable "order_detail" extra back into JSON text for getOrderData, which fills the header
 * strings and the Products list. The RecyclerView adapter is built on that list, and setOrderData
 * copies the strings into the views. getOrderData must run before the adapter is created, because
 * the adapter is handed the list reference that getOrderData assigns.
 */
package com.pelteren.supremepipes.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.adapter.OrderDetailAdapter;
import com.pelteren.supremepipes.model.Products;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends AppCompatActivity {

    private OrderDetailAdapter mAdapter;
    RecyclerView recyclerView;
    TextView orderStatus;
    TextView orderDate;
    TextView totalItems;
    TextView orderNumber;
    private String json;
    /**
     * Indexed by the numeric status code, so "0" shows "Not Confirmed", "1" shows "Confirmed" and
     * "2" shows "Cancelled"; the order of entries must match those codes.
     */
    private String[] DELIVERY_STATUS = {"Not Confirmed", "Confirmed", "Cancelled"};
    private String mOrderStatus, mOrderDate, mTotalItems, mOrderNumber;
    private ArrayList<Products> orderDetailArrayList;
    Toolbar toolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Fills the package-private view fields, including toolBar, through
        // OrderDetailActivity_ViewBinding, so it has to run before setSupportActionBar reads
        // toolBar.
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        setTitle(getString(R.string.activity_order_detail));

        Gson gson = new Gson();
        // Gson serializes the extra object back into JSON text so that getOrderData can read it
        // with org.json; the keys it reads are therefore the serialized field names of that
        // object.
        json = gson.toJson(getIntent().getSerializableExtra("order_detail"));

        getOrderData();

        mAdapter = new OrderDetailAdapter(orderDetailArrayList, this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // Runs after setAdapter, so the notifyDataSetChanged call at the end of setOrderData
        // reaches an adapter that is already attached.
        setOrderData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow just closes this screen and returns to whatever activity lies
            // below it.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reads the four header values with getString, which throws JSONException for a missing key;
     * that exception is caught and printed, and any fields not reached by then keep their previous
     * values.
     */
    private void getOrderData() {
        JSONObject jsonObject = null;
        JSONArray jsonArray = null;
        try {
            jsonObject = new JSONObject(json);
            mOrderNumber = jsonObject.getString("orderNumber");
            mOrderDate = jsonObject.getString("orderDate");
            mTotalItems = jsonObject.getString("totalItems");
            mOrderStatus = jsonObject.getString("status");

            jsonArray = jsonObject.optJSONArray("order_detail_list");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<Products> type at runtime,
            // so Gson builds Products elements instead of plain maps; Gson returns an ArrayList
            // for a List type, which fits the ArrayList field.
            orderDetailArrayList = gson.fromJson(jsonArray.toString(), new TypeToken<List<Products>>() {
            }.getType());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the parsed header strings into their TextViews. A status of "0", "1" or "2" is parsed
     * to an int and used as an index into DELIVERY_STATUS, so "2" becomes index 2, "Cancelled";
     * any other status string leaves the status view as it was.
     */
    private void setOrderData() {
        orderDate.setText(mOrderDate);
        orderNumber.setText(mOrderNumber);
        totalItems.setText(mTotalItems);
        switch (mOrderStatus) {
            case "0":
                orderStatus.setText(DELIVERY_STATUS[Integer.valueOf(mOrderStatus)]);
                break;
            case "1":
                orderStatus.setText(DELIVERY_STATUS[Integer.valueOf(mOrderStatus)]);
                break;
            case "2":
                orderStatus.setText(DELIVERY_STATUS[Integer.valueOf(mOrderStatus)]);
                break;
        }

        mAdapter.notifyDataSetChanged();

    }

    /**
     * The base context is wrapped with ViewPump here, before onCreate inflates the layout, so that
     * ViewPump's inflation interceptors apply to every view of this screen.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
