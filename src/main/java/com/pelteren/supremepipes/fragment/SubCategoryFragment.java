/*
 * Shows the sub categories of one category in a two-column grid, reading catId and catName from
 * the fragment arguments. onCreateView fills the list from the local database. The network fetch
 * in getSubCategories adds its rows to the same adapter and switches the progress view to content.
 * Tapping a cell opens ProductListingActivity with that sub category's id, name and image.
 */
package com.pelteren.supremepipes.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelteren.supremepipes.Activity.ProductListingActivity;
import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.adapter.SubCategoryAdapter;
import com.pelteren.supremepipes.model.Categories;
import com.pelteren.supremepipes.model.Category;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class SubCategoryFragment extends Fragment {
    RestAPI api;
    /**
     * The latest sub category request.
     */
    Call<Category> call;
    DatabaseHandler db;
    RecyclerView recyclerView;
    ProgressActivity progressLoader;
    TextView catNameTitle;
    private String catName, catId;
    /**
     * Backing list shared with mAdapter; item clicks read it by position, so it must stay in the
     * adapter's order.
     */
    private ArrayList<Categories> categoryArrayList;
    private SubCategoryAdapter mAdapter;
    /**
     * Retry action of the error screen; it only returns to the content view and does not fetch
     * again.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            progressLoader.showContent();
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_category, container, false);
        ButterKnife.bind(this, view);
        // Database handle obtained with the application context rather than the activity.
        db = DatabaseHandler.getInstance(getActivity().getApplicationContext());
        // The arguments must carry catId and catName; if there is no Bundle at all, the next line
        // throws.
        Bundle extras = getArguments();
        catId = extras.getString("catId");
        catName = extras.getString("catName");
        // Clears the activity title, because catNameTitle shows the category name instead.
        getActivity().setTitle("");
        catNameTitle.setText(catName);
        api = RestAPIBuilder.buildRetrofitService();
        categoryArrayList = new ArrayList<>();
        mAdapter = new SubCategoryAdapter(getActivity(), categoryArrayList);

        int mNumColumns = 2;
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), mNumColumns);


        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing_5);

        recyclerView.setAdapter(mAdapter);

        // Sub categories come from the local database
        ArrayList<Categories> categoriesList = db.getSubCategories(catId);
        // A null result leaves the grid empty; the adapter is told to redraw only when rows were
        // added.
        if (categoriesList != null) {
            categoryArrayList.addAll(categoriesList);
            mAdapter.notifyDataSetChanged();
        }

        recyclerView.addOnItemTouchListener(new SubCategoryAdapter.RecyclerTouchListener(getActivity().getApplicationContext(),
                recyclerView, new SubCategoryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes categoryArrayList, which holds the adapter's rows.
                final String id = categoryArrayList.get(position).getSubCatId();
                final String name = categoryArrayList.get(position).getSubCatName();
                String image = categoryArrayList.get(position).getSubCatImage();
                Intent intent = new Intent(getActivity(), ProductListingActivity.class);
                intent.putExtra("sub_category_id", id);
                intent.putExtra("sub_category_name", name);
                intent.putExtra("sub_category_image", image);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        return view;
    }

    private void loadSubCategories() {
        getSubCategories();
    }

    /**
     * Requests the sub categories of catId and adds each returned row through mAdapter.add, after
     * any rows already loaded from the database. An HTTP error, a body that reports an error, or a
     * failure adds nothing, but the progress view switches to content in every case.
     */
    private void getSubCategories() {
        call = api.getSubcategories(catId);
        call.enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                if (response.isSuccessful()) {
                    if (!response.body().getError()) {
                        for (Categories c : response.body().getSubCategory()) {
                            mAdapter.add(c);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
                progressLoader.showContent();
            }

            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                progressLoader.showContent();
            }
        });
    }

    /**
     * Replaces the content with a no-connection screen whose button runs errorClickListener.
     */
    private void showError() {
        progressLoader.showError(getActivity().getResources().getDrawable(R.drawable.ic_no_internet),
                "No Connection", "We could not establish a connection with our servers. Please try again when you are connected to the internet.",
                "Try Again", errorClickListener);
    }

}
