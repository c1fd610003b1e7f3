/*
 * Lets the user download the catalogue again into the local database. On creation it checks
 * connectivity and asks the server whether the locally stored product count is current, then shows
 * either the update-available or the no-update container. The update button fetches categories,
 * products, product items, brands and distributors in parallel and zips them into one
 * CombinedObservableData in observableData. It then wipes the tables and writes the five lists
 * back in a background task. A non-cancelable progress dialog covers the download and write, and
 * is dismissed on error, on completion and when the fragment is destroyed.
 */
package com.pelteren.supremepipes.fragment;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.model.CombinedObservableData;
import com.pelteren.supremepipes.model.Product;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;
import com.pelteren.supremepipes.network.connectivity.ConnectivityUtils;
import com.vlonjatg.progressactivity.ProgressActivity;

import dmax.dialog.SpotsDialog;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefreshDataFragment extends Fragment {

    public static final String Detail_OBJECT = "detail_object";

    private Boolean allowRefresh = false;

    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;

    /**
     * This container and updateContainer are kept exclusive: one visible, the other gone.
     */
    @BindView(R.id.ll_no_update_1)
    LinearLayout noUpdateContainer;
    @BindView(R.id.ll_update_available_1)
    LinearLayout updateContainer;

    RestAPI api;
    DatabaseHandler db;

    private static final String TAG = "RefreshDataFragment";
    /**
     * Holds the zipped server result between onNext and TestAsyncTask.doInBackground, which reads
     * all five lists from it.
     */
    CombinedObservableData observableData;

    /**
     * Retry from the no-connection screen: hides the error and runs the connectivity check again,
     * which may show the error once more.
     */
    private final View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            progressLoader.showContent();
            checkDataSync();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_refresh_data, container, false);
        ButterKnife.bind(this, rootView);

        api = RestAPIBuilder.buildRetrofitService();
        // Created here and reused by showProgressDialog, which builds a new one only if this field
        // is still null.
        dialog = new SpotsDialog(getActivity(), "Please wait as this may take a few minutes for first time....", R.style.Custom);
        // requireNonNull fails fast with a NullPointerException if the fragment is not attached.
        db = DatabaseHandler.getInstance(Objects.requireNonNull(getActivity()).getApplicationContext());

        checkDataSync();

        return rootView;
    }


    /**
     * Gate for the server check: when offline, the error screen with a retry is shown and no
     * request is made.
     */
    private void checkDataSync(){
        if (ConnectivityUtils.isConnected(Objects.requireNonNull(getActivity()))) {
            checkForNewData();
        } else {
            showError();
        }
    }


    /**
     * Sends the local product count to the server; an empty database sends 0.
     */
    private void checkForNewData(){
        progressLoader.showLoading();
        Log.d("Product Count Count", ""+db.getProductCount());
        api.checkProductCount(db.getProductCount()).enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                progressLoader.showContent();
                // An unsuccessful HTTP status changes neither container, so both keep whatever
                // visibility they had.
                if (response.isSuccessful()){
                    // The body's error flag is read as the answer. False means new data is
                    // available and shows the update container; true means the local data is
                    // current and shows the no-update container. Both branches set both
                    // containers, so exactly one is left visible.
                    if (!response.body().getError()){
                        updateContainer.setVisibility(View.VISIBLE);
                        noUpdateContainer.setVisibility(View.GONE);
                        Log.d("available","yes");
                    }else {
                        updateContainer.setVisibility(View.GONE);
                        noUpdateContainer.setVisibility(View.VISIBLE);

                        Log.d("available","no");
                    }

                }
            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
                // A network failure only clears the loading state; neither container changes and
                // no error is shown.
                progressLoader.showContent();
            }
        });
    }

    @OnClick(R.id.btn_update)
    public void update(View view) {
        if (ConnectivityUtils.isConnected(Objects.requireNonNull(getActivity()))) {
            submitRequest();
        }else {
            Toast.makeText(getActivity(), R.string.check_network, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * No-connection state whose Try Again button is bound to errorClickListener.
     */
    private void showError(){
        progressLoader.showError(getResources().getDrawable(R.drawable.ic_no_internet), "No Connection",
                "We could not establish a connection with our servers. Please try again when you are connected to the internet.",
                "Try Again", errorClickListener);
    }

    // fetch all tables at once, then reset the database and store the results
    private void submitRequest() {
        // The dialog goes up first and stays until onError or the insert task's onPostExecute
        // dismisses it.
        showProgressDialog();
        // zip waits for one item from each of the five requests, each subscribed on its own new
        // thread with results observed on the main thread, and emits a single combined object. If
        // any request fails, onError fires instead and nothing is written.
        Observable.zip(
                api.getAllCategories("0").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()),
                api.getAllProducts("0").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()),
                api.getProductItems("0").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()),
                api.getAllBrands( "0").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()),
                api.getAllDistributors("0").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()),
                (categories, products, productItems, brands, distributors) -> new CombinedObservableData(
                        categories, products, productItems, brands, distributors))
                .subscribe(new Subscriber<CombinedObservableData>() {
                    // Nothing to do here; cleanup happens after the database write or in onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed first; getActivity is checked because the
                        // fragment may have been detached while the requests ran.
                        dismissProgressDialog();
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), R.string.check_network, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CombinedObservableData combinedObservableData) {
                        // Stored in the field so the background task can read it.
                        observableData = combinedObservableData;
                        // Tables are cleared before the insert starts, so the database stays empty
                        // of these lists until the task finishes writing them.
                        db.resetTables();
                        insertInDb();
                    }
                });
    }

    // show progress dialog for data update
    AlertDialog dialog;

    /**
     * Recreates the dialog if the field is null, then makes it non-cancelable so the back key or
     * an outside touch cannot close it during the download and write.
     */
    private void showProgressDialog() {
        if (dialog == null)
            dialog = new SpotsDialog(getActivity(), "Please wait as this may take a few minutes for first time....", R.style.Custom);
        dialog.setCancelable(false);
        dialog.show();
    }

    // dismiss progress dialog
    private void dismissProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden, so onError,
        // onPostExecute and onDestroy can each call it in any order.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    // method to insert data into db
    void insertInDb(){
        Log.d(TAG, "doInBackground");
        new Thread(()->{
            new TestAsyncTask().execute();
        }).start();
    }

    // Async Task for processing database entry
    private class TestAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Inserts run in order: categories, brands, products, product items, distributors.
            // Each reads a list out of observableData, which onNext set before this task was
            // started.
            db.insertCategories(observableData.getCategories().getCategory());
            db.insertBrands(observableData.getBrands().getBrands());
            db.insertProducts(observableData.getProducts().getProduct());
            db.insertProductItems(observableData.getProductItem().getProductItem());
            db.insertDistributor(observableData.getDistributor().getDistributors());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // After all inserts finish, the dialog closes and the screen flips to the no-update
            // container, because the data was just refreshed.
            dismissProgressDialog();
            updateContainer.setVisibility(View.GONE);
            noUpdateContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Closes the dialog if it is still showing when the fragment is destroyed, for example in
        // the middle of a download.
        dismissProgressDialog();
        super.onDestroy();
    }
}
