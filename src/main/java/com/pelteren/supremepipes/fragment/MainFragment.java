/*
 * Builds the home screen: a rotating banner pager above a list of product categories, where
 * tapping a category opens its sub-category screen. When the local database holds no distributors,
 * it downloads categories, products, product items, brands and distributors in one zipped request.
 * It then resets the tables, refills them on a background task and lists the categories from the
 * database. When distributors are already stored, it reads the database directly and downloads
 * nothing. Banners are fetched on every view creation when connected, and a Timer posts page
 * changes to the main thread every few seconds until onDestroy stops it.
 */
package com.pelteren.supremepipes.fragment;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.adapter.BannerViewPagerAdapter;
import com.pelteren.supremepipes.adapter.CategoryAdapter;
import com.pelteren.supremepipes.model.Categories;
import com.pelteren.supremepipes.model.Category;
import com.pelteren.supremepipes.model.CombinedObservableData;
import com.pelteren.supremepipes.model.HomePage.BannerData;
import com.pelteren.supremepipes.model.HomePage.BannerResponse;
import com.pelteren.supremepipes.model.Product;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;
import com.pelteren.supremepipes.network.connectivity.ConnectivityUtils;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.android.material.snackbar.Snackbar;
import com.rd.PageIndicatorView;
import com.vlonjatg.progressactivity.ProgressActivity;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func5;
import rx.schedulers.Schedulers;

public class MainFragment extends Fragment {
    private static final String TAG = "MainFragment";
    /**
     * Built in onCreateView and used by every network call in this fragment.
     */
    RestAPI api;
    Call<Category> call;
    Call<BannerResponse> bann;
    LinearLayout viewpagerFrameConatiner;
    /**
     * Index of the next banner page to show; the rotation runnable moves the pager to it, then
     * increments it, and wraps it back to 0.
     */
    int currentPage = 0;
    LoopingViewPager bannerRecyclerView;
    BannerViewPagerAdapter _baannerAdapter;
    Timer timer;
    /**
     * The timer's first tick comes 500 ms after scheduling, then one every 3000 ms.
     */
    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;
    DatabaseHandler db;

    /**
     * Holds the zipped download between onNext and the background insert that reads it.
     */
    CombinedObservableData observableData;
    /**
     * Kept so onDestroy can unsubscribe from a first download that has not finished.
     */
    Subscription subscription;
    RecyclerView recyclerView;
    ProgressActivity progressLoader;
    PageIndicatorView pageIndicatorView;
    private ArrayList<Categories> categoryArrayList;
    private CategoryAdapter mAdapter;
    private ArrayList<BannerData> bannerList;

    AlertDialog dialog;

    public MainFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding must come first: recyclerView, progressLoader and viewpagerFrameConatiner are
        // filled here and used in the lines below.
        ButterKnife.bind(this, rootView);

        api = RestAPIBuilder.buildRetrofitService();
        db = DatabaseHandler.getInstance(getActivity().getApplicationContext());
        // Created up front with the first-download message; showProgressDialog builds its own
        // dialog only when this field is null.
        dialog = new SpotsDialog(getActivity(), "Please wait as this may take a few minutes for first time....", R.style.Custom);

        categoryArrayList = new ArrayList<>();
        // The adapter gets the same list object that the click listener below reads by position.
        mAdapter = new CategoryAdapter(getActivity(), categoryArrayList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list scrolls with its parent instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(mAdapter);

        bannerRecyclerView = rootView.findViewById(R.id.bannerRecyclerView);
        getActivity().setTitle("Home");

        // A distributor count above zero skips the download and lists categories from the
        // database; distributors are the last table TestAsyncTask fills.
        long count = db.getDistributorCount();
        if (count > 0) {       // not first time
            getCategoriesFromDb();
        } else {
            if (ConnectivityUtils.isConnected(getActivity())) {
                submitRequest();
            } else {
                showInternetError();
            }
        }

        bannerList = new ArrayList<>();
        _baannerAdapter = new BannerViewPagerAdapter(getActivity(), bannerList, false);
        bannerRecyclerView.setAdapter(_baannerAdapter);
        // set to ture to enable smart Indicator:
        bannerRecyclerView.setIndicatorSmart(true);
        // Banners load on every view creation, apart from the category path above, and only when a
        // connection is present.
        loadBanner();
        autoRotateBaner();


        recyclerView.addOnItemTouchListener(new CategoryAdapter.RecyclerTouchListener(getActivity().getApplicationContext(), recyclerView, new CategoryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The category's id and name are passed to the next screen under the keys "catId"
                // and "catName".
                String cat_id = categoryArrayList.get(position).getCatId();
                String cat_name = categoryArrayList.get(position).getCatName();


                Bundle bundle = new Bundle();
                bundle.putString("catId", cat_id);
                bundle.putString("catName", cat_name);
                SubCategoryFragment subCategoryFragment = new SubCategoryFragment();
                subCategoryFragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // The sub-category fragment takes this fragment's place in the flContent
                // container.
                fragmentManager.beginTransaction().replace(R.id.flContent, subCategoryFragment).commit();


            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        return rootView;
    }


    /**
     * Each of the five calls subscribes on its own new thread and delivers on the main thread. zip
     * waits for one item from every call and merges them into a CombinedObservableData, so nothing
     * is stored unless all five succeed.
     */
    private void submitRequest() {
        showProgressDialog();

        subscription = Observable.zip(api.getAllCategories("0").subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()),
                api.getAllProducts("0").subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()),
                api.getProductItems("0").subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()),
                api.getAllBrands("0").subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()),
                api.getAllDistributors("0").subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                , new Func5<Category, Product, Product, Category, Product, CombinedObservableData>() {
                    @Override
                    public CombinedObservableData call(Category categories, Product products, Product productItems
                            , Category brands, Product distributors) {
                        return new CombinedObservableData(categories, products, productItems, brands, distributors);
                    }
                }).subscribe(new Subscriber<CombinedObservableData>() {
            @Override
            public void onCompleted() {
            }

            // A failure in any one call ends the whole zip here: the dialog closes and a snackbar
            // offers a retry that repeats all five calls.
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                showSnackBar();
            }

            // Runs on the main thread. The combined data is kept in a field and the tables are
            // reset before the background insert reads that field.
            @Override
            public void onNext(CombinedObservableData observableData) {
                MainFragment.this.observableData = observableData;
                db.resetTables();
                insertInDb();
            }
        });
    }


    /**
     * When offline, no banner request is made and the banner container is left as it is.
     */
    private void loadBanner() {


        if (ConnectivityUtils.isConnected(getActivity())) {
            getbannerImages();
        }

    }


    private void getbannerImages() {


        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, where the adapter and views can be touched.
        bann = api.bannerImages();
        bann.enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                // Banners are added only when the HTTP call succeeds and the body reports code
                // 200; only then does the banner container become visible.
                if (response.isSuccessful()) {

                    if (response.body().getCode() == 200) {

                        Log.d(TAG, "banners" + response.body().getMessage());
                        for (BannerData bannerProducts : response.body().getBannerData()) {
                            _baannerAdapter.add(bannerProducts);
                            Log.d(TAG, "bannername" + bannerProducts);


                        }

                        _baannerAdapter.notifyDataSetChanged();
                        viewpagerFrameConatiner.setVisibility(View.VISIBLE);


                    }

                }
                // The loader leaves its loading state whether or not banners arrived.
                progressLoader.showContent();
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {

                progressLoader.showContent();
            }

        });


    }


    /**
     * The Handler is created on the thread running onCreateView, the main thread. So Update,
     * posted from the Timer's background thread, always moves the pager on the main thread.
     */
    private void autoRotateBaner() {
        /*After setting the adapter use the timer */
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // With 3 banners, items 0, 1 and 2 are shown. Then currentPage reaches 3, so it
                // goes back to 0 and the pager is reset; so it does when banners arrive late.
                if (currentPage >= bannerList.size()) {
                    currentPage = 0;
                    bannerRecyclerView.reset();
                }
                bannerRecyclerView.setCurrentItem(currentPage++, true);
            }
        };

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
    }


    /**
     * Adds every stored category to the adapter; runs on later launches and after the first insert
     * finishes.
     */
    private void getCategoriesFromDb() {
        mAdapter.addAll(db.getCategories());
    }

    private void loadCategories() {
        progressLoader.showLoading();
        getCategories();
    }

    private void getCategories() {
        call = api.getCategories();
        call.enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                if (response.isSuccessful() && !response.body().getError()) {
                    for (Categories categories : response.body().getCategory()) {
                        mAdapter.add(categories);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                progressLoader.showContent();
            }

            @Override
            public void onFailure(Call<Category> call, Throwable t) {

                progressLoader.showContent();

            }
        });
    }

    private void showInternetError() {
        // The Try Again button runs errorClickListener, which retries the full first download.
        progressLoader.showError(getActivity().getResources().getDrawable(R.drawable.ic_no_internet), "No Connection", "We could not establish a connection with our servers. Please try again when you are connected to the internet.", "Try Again", errorClickListener);

    }

    private void showServerError() {

        progressLoader.showError(getActivity().getResources().getDrawable(R.drawable.ic_no_internet), "Something went wrong", "Please try again later", "", null);


    }

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The error view is cleared before the download restarts and its dialog appears.
            progressLoader.showContent();
            submitRequest();

        }
    };

    /**
     * Hands the five table writes to TestAsyncTask so they run off the main thread; the work
     * finishes in its onPostExecute.
     */
    void insertInDb() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                new TestAsyncTask().execute();
            }
        }).start();


    }

    private void showProgressDialog() {
        if (dialog == null)
            dialog = new SpotsDialog(getActivity(), "Loading data from server", R.style.Custom);
        // Not cancelable, so the back button cannot hide it while data is still loading.
        dialog.setCancelable(false);
        dialog.show();

    }

    private void dismissProgressDialog() {
        // The isShowing check lets this run from both onError and onPostExecute without dismissing
        // a dialog that is already closed.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }


    @Override
    public void onDestroy() {
        // Closes the dialog so it is not left attached after the fragment is destroyed, and stops
        // the banner timer and a pending first download, whose callbacks need the activity.
        dismissProgressDialog();
        timer.cancel();
        if (subscription != null) subscription.unsubscribe();
        super.onDestroy();
    }


    /**
     * Writes the downloaded data into the database in the background, then closes the dialog and
     * shows the categories read back from the database.
     */
    private class TestAsyncTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Inserts run in order: categories, brands, products, product items, then
            // distributors, whose count onCreateView checks on the next launch.
            db.insertCategoriesFirstTime(observableData.getCategories().getCategory());
            db.insertBrandsFirstTime(observableData.getBrands().getBrands());
            db.insertProductsFirstTime(observableData.getProducts().getProduct());
            db.insertProductItemsFirstTime(observableData.getProductItem().getProductItem());
            db.insertDistributorFirstTime(observableData.getDistributor().getDistributors());
            return null;
        }

        @Override
        protected void onPostExecute(Void results) {
            super.onPostExecute(results);
            dismissProgressDialog();
            // Categories are read from the database, not from the response, so the list shows what
            // was stored.
            getCategoriesFromDb();
        }
    }

    private void showSnackBar() {
        // The snackbar attaches to the activity's view with id main; RETRY repeats the whole
        // zipped download.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(R.id.main), "No Internet Connection", Snackbar.LENGTH_LONG);
        snackbar.setAction("RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRequest();
            }
        }).show();
    }

}
