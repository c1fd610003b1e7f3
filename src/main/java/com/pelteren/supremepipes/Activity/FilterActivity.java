/*
 * Screen that loads filter categories from the server into two lists, one of product types and one
 * of brands, and returns the selection to the activity that started it. onCreate binds the views,
 * attaches both adapters to empty lists and then fetches the categories. checkedBrand and
 * checkedType keep the latest lists in mBrand and mType. applyFilter joins those lists into
 * comma-separated strings and finishes with RESULT_OK, while closeFilter finishes without setting
 * a result.
 */
package com.pelteren.supremepipes.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelteren.supremepipes.Interface.FilterListener;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.adapter.BrandAdapter;
import com.pelteren.supremepipes.adapter.TypeAdapter;
import com.pelteren.supremepipes.model.Brand;
import com.pelteren.supremepipes.model.Filter;
import com.pelteren.supremepipes.model.Type;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterActivity extends AppCompatActivity implements FilterListener {
    @BindView(R.id.rv_type)
    RecyclerView typeRecycler;
    @BindView(R.id.rv_brand)
    RecyclerView brandRecycler;

    RestAPI api;

    private ArrayList<Type> typeArrayList;
    private TypeAdapter typeAdapter;

    private ArrayList<Brand> brandArrayList;
    private BrandAdapter brandAdapter;

    /**
     * Extra keys for the result intent built in applyFilter; the caller reads the type and brand
     * strings back under these names.
     */
    public  final static String PRODUCT_TYPE = "productType";
    public final static String PRODUCT_BRAND = "productBrand";

    /**
     * Each stays null until its callback first runs; applyFilter treats null as no selection for
     * that side.
     */
    ArrayList<String> mBrand;
    ArrayList<String> mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        api = RestAPIBuilder.buildRetrofitService();
        brandArrayList = new ArrayList<>();
        typeArrayList = new ArrayList<>();
        // Each adapter starts on an empty list and is given this activity, which implements
        // FilterListener.
        brandAdapter = new BrandAdapter(brandArrayList, this,this);
        typeAdapter = new TypeAdapter(typeArrayList, this,this);
        RecyclerView.LayoutManager typeManager = new LinearLayoutManager(this);
        RecyclerView.LayoutManager brandManager = new LinearLayoutManager(this);
        typeRecycler.setLayoutManager(typeManager);
        brandRecycler.setLayoutManager(brandManager);
        typeRecycler.setAdapter(typeAdapter);
        brandRecycler.setAdapter(brandAdapter);
        // The fetch starts only after both adapters are attached, so the response can add rows
        // straight into them.
        getFilterCategory();
    }

    private void getFilterCategory(){
        api.getFilterCategory().enqueue(new Callback<Filter>() {
            @Override
            public void onResponse(Call<Filter> call, Response<Filter> response) {
                if (response.isSuccessful()){
                    // Rows are added only when the reply reports no error, and each adapter is
                    // refreshed once after its whole loop rather than once per item.
                    if (!response.body().getError()){
                        for (Type type : response.body().getTypes()) {
                            Log.d("image", type.getProductCount());
                            typeAdapter.add(type);
                        }
                        typeAdapter.notifyDataSetChanged();

                        for (Brand brand : response.body().getBrands()) {
                            Log.d("image", brand.getBrandName());
                            brandAdapter.add(brand);
                        }
                        brandAdapter.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onFailure(Call<Filter> call, Throwable t) {
                Toast.makeText(FilterActivity.this, R.string.check_network, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void checkedBrand(ArrayList<String> brand) {
        Log.d("brand", brand.toString());
        // The list passed in is kept as it is.
        mBrand = brand;
    }

    @Override
    public void checkedType(ArrayList<String> type) {
        mType = type;
    }

    public void applyFilter(View view){
        // Only null counts as no selection: a callback that delivered an empty list skips this
        // toast and gives an empty string for that side.
        if (mBrand == null && mType == null){
            Toast.makeText(FilterActivity.this, "Please select at least one option",
                    Toast.LENGTH_SHORT).show();
        }else {
            String brand = "";
            String type = "";
            // Example: mBrand ["A","B"] and mType null give brand "A,B" and type "". Both extras
            // are put on the intent either way.
            if (mBrand != null) {
                brand = TextUtils.join(",", mBrand);
            }
            if (mType != null) {
                type = TextUtils.join(",", mType);
            }
            Log.d("string", brand+"----------"+type);

            Intent i = new Intent();
            i.putExtra(PRODUCT_TYPE, type);
            i.putExtra(PRODUCT_BRAND, brand);
            setResult(RESULT_OK, i);
            // Finishes after any shared-element exit transition; the caller receives RESULT_OK
            // with the two joined strings.
            supportFinishAfterTransition();
        }
    }

    public void closeFilter(View view){
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
