/*
 * Shows the user's favourite products from the local database in a two-column grid. The adapter
 * calls back through ProductListener. viewDetail opens a product's detail screen, and setFavourite
 * with false removes the product from the grid, the in-memory list and the database. Opening a
 * detail screen sets allowRefresh, so the next onResume detaches and reattaches the fragment,
 * which rebuilds the view and reloads the favourites.
 */
package com.pelteren.supremepipes.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelteren.supremepipes.Activity.ProductDetailActivity;
import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.Interface.ProductListener;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.adapter.FavouritesAdapter;
import com.pelteren.supremepipes.model.Products;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.ArrayList;

public class MyFavourites extends Fragment implements ProductListener {
    RestAPI api;

    DatabaseHandler db;
    RecyclerView recyclerView;
    ProgressActivity progressLoader;
    private String id =  "2";
    /**
     * Set by viewDetail so that only the next onResume reloads the list; onResume clears it again.
     */
    private Boolean allowRefresh = false;


    private ArrayList<Products> favArrayList;
    private FavouritesAdapter mAdapter;



    public MyFavourites() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_favourites, container, false);

        ButterKnife.bind(this, rootView);

        api = RestAPIBuilder.buildRetrofitService();
        db = DatabaseHandler.getInstance(getActivity().getApplicationContext());

        favArrayList = new ArrayList<>();
        mAdapter = new FavouritesAdapter(favArrayList, getActivity(), this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing_1);

        recyclerView.setAdapter(mAdapter);


        setFavourite();


        return rootView;
    }



    /**
     * Reads the favourites fresh from the database. A non-empty result is added to the adapter and
     * the grid is shown; an empty result shows the empty state.
     */
    private void setFavourite() {

        progressLoader.showLoading();

        favArrayList.clear();
        favArrayList = db.getFav();
        if (favArrayList.size() >0 && !favArrayList.isEmpty()) {
            for (Products products : favArrayList) {
                mAdapter.add(products);

            }
            mAdapter.notifyDataSetChanged();
            progressLoader.showContent();
        }
        else{
            showEmpty();
        }

    }



    @Override
    public void viewDetail(final int position) {
        allowRefresh = true;
        final Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        // The product comes from the list read in setFavourite, at the adapter position that was
        // reported.
        intent.putExtra(Detail_OBJECT, favArrayList.get(position));

        startActivity(intent);

    }

    /**
     * Only an unfavourite (isFav false) is handled; a true value does nothing here.
     */
    @Override
    public void setFavourite(final int index, Boolean isFav) {
        if (!isFav) {

           Log.d("came","yes");

            if (mAdapter.removeItem(index)) {
                mAdapter.notifyItemRemoved(index);
                // Rows from index onward are rebound so their positions match after removal; for
                // example, removing index 1 moves the rows at 2 and 3 to 1 and 2.
                mAdapter.notifyItemRangeChanged(index, mAdapter.getItemCount());
            }
            // Removed here too, so favArrayList stays in step with the adapter's rows.
            db.removeFav(favArrayList.remove(index).getProductId());
            Toast.makeText(getActivity(), "Removed from My Favourites", Toast.LENGTH_SHORT).show();

            // When the last favourite is removed, the empty state replaces the grid.
            if(mAdapter.getItemCount() < 1)
                showEmpty();
        }

    }

    private void showEmpty() {
        progressLoader.showEmpty(getActivity().getResources().getDrawable(R.drawable.ic_fav_gray),
                "No favourites added", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (allowRefresh) {
            allowRefresh = false;
            FragmentManager fm = getFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            // Detaching and then attaching rebuilds this fragment's view, so onCreateView runs
            // setFavourite again and picks up any database changes made in the meantime.
            trans.detach(this);
            trans.attach(this);
            trans.commit();
        }
    }

    /**
     * Intent extra key under which viewDetail passes the chosen product.
     */
    public static final String Detail_OBJECT = "detail_object";


}
