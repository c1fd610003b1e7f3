/*
 * A periodic job that pulls changed catalogue data into the local database. onRunJob posts a
 * notification, then submitRequest reads the last-modified date of five tables and builds one
 * network Observable for each table whose date is not "0". It zips the five into a
 * CombinedObservableData and blocks until zip emits or fails. onNext stores the result in a field
 * and starts TestAsyncTask, which writes each downloaded table whose response has no error flag.
 * The date fields and observableData are shared state, and TestAsyncTask repeats the same "0"
 * tests so it never writes a placeholder.
 */
package com.pelteren.supremepipes.offline_job;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.pelteren.supremepipes.Activity.MainActivity;
import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.model.Category;
import com.pelteren.supremepipes.model.CombinedObservableData;
import com.pelteren.supremepipes.model.Product;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;
import com.evernote.android.job.Job;

import java.util.List;
import java.util.Random;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func5;
import rx.schedulers.Schedulers;

public class OfflineSyncJob extends Job {


    public static final String TAG = "offline_sync_tag";
    /**
     * Each placeholder emits one empty item, so zip can still pair it with real answers when its
     * table's request is skipped.
     */
    Observable<Category> categoriesObservable = Observable.just(new Category());
    Observable<Category> brandObservable = Observable.just(new Category());
    RestAPI api;
    /**
     * Only onNext sets this to true, so the run counts as a success only when zip has emitted.
     */
    Boolean result = false;
    String lastModifiredDate_category_master, lastModifiredDate_product_master,
            lastModifiredDate_product_item_map, lastModifiredDate_brand_master,
            lastModifiredDate_distributor;
    Observable<Product> productItemObservable = Observable.just(new Product());
    Observable<Product> productsObservable = Observable.just(new Product());
    Observable<Product> distributorObservable = Observable.empty();
    private DatabaseHandler db;
    CombinedObservableData observableData;

    @Override
    protected Result onRunJob(@NonNull Params params) {

        Log.d(TAG, "applicationInForeground IF");
        Intent intent = new Intent(getContext(), MainActivity.class);
        // Tapping the notification opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent, 0);

        int importance = NotificationManager.IMPORTANCE_LOW;
        // Channels exist only from API 26. Creating the channel again on a later run, with the
        // same values, changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = TAG;
            String CHANNEL_ONE_NAME = "Job Demo";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, importance);
            notificationChannel.setDescription("Job demo job");
            NotificationManager notificationManager = getContext().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The channel id matches the channel created above. Low importance and a null sound keep
        // the notification silent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), TAG)
                .setContentTitle("Riverside Fittings")
                .setContentText("Please CheckOut Updated Product")
                .setAutoCancel(true)
                .setChannelId(TAG)
                .setSound(null)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowWhen(true)
                .setColor(Color.GREEN)
                .setLocalOnly(true);
        Notification notification = builder.build();
        // A random id makes each run post a new notification rather than replace the last one. It
        // is posted before the sync, whatever the sync returns.
        NotificationManagerCompat.from(getContext()).notify(new Random().nextInt(), notification);
        boolean res = submitRequest();

        if (res)
            return Result.SUCCESS;
        else
            return Result.FAILURE;


    }

    private boolean submitRequest() {

        Log.d(TAG, "in submit1");

        db = DatabaseHandler.getInstance(getContext());
        // Each lookup must return a non-null string, since equals is called on every date below.
        lastModifiredDate_category_master = db.getLastModifiredDate("category_master");
        lastModifiredDate_brand_master = db.getLastModifiredDate("brand_master");
        lastModifiredDate_product_master = db.getLastModifiredDate("product_master");
        lastModifiredDate_product_item_map = db.getLastModifiredDate("product_item_map");
        lastModifiredDate_distributor = db.getLastModifiredDate("distributor");
        api = RestAPIBuilder.buildRetrofitService();
        // Reset so the value returned below reflects only this run.
        result = false;
        // A stored date of "0" means no request is built for that observable, so its field keeps
        // its empty placeholder, which zip takes and nothing writes. Distributors are written last
        // by the first download, so while they are missing zip ends at once and nothing syncs into
        // tables that download is still filling.
        if(!lastModifiredDate_category_master.equals("0")) {
            Log.d("tester2", lastModifiredDate_category_master);
            // The request runs on a new thread and its answer is passed to the main thread's
            // looper while the job's own thread waits in toBlocking.
            categoriesObservable = api.getAllCategories(lastModifiredDate_category_master)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());

        }
        if(!lastModifiredDate_product_master.equals("0")) {
            productsObservable = api.getAllProducts(lastModifiredDate_product_master)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        if(!lastModifiredDate_product_item_map.equals("0")) {
            productItemObservable = api.getProductItems(lastModifiredDate_product_item_map)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        if(!lastModifiredDate_brand_master.equals("0")) {
            brandObservable = api.getAllBrands(lastModifiredDate_brand_master)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        if(!lastModifiredDate_distributor.equals("0")) {
            distributorObservable = api.getAllDistributors(lastModifiredDate_distributor)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }

         // zip emits one combined item per set of one item from each source. With all five dates
         // set, the five answers give one onNext and one insert task. With the category date "0",
         // the empty placeholder Category is paired with the other four real answers.
         Observable<CombinedObservableData> observable = Observable.zip(categoriesObservable,
                    productsObservable,
                    productItemObservable,
                    brandObservable,
                 distributorObservable,
                    new Func5<Category, Product, Product, Category,Product, CombinedObservableData>() {
                        @Override
                        public CombinedObservableData call(Category categories, Product products, Product productItem,
                                                           Category brands, Product distributor) {

                            return new CombinedObservableData(categories, products, productItem, brands, distributor);
                        }
                    });
        Log.d(TAG, "++++  " + observable);
            // Blocks the job's thread until the answers are in, so result tells how the run went.
            observable.toBlocking().subscribe(new Subscriber<CombinedObservableData>() {
                @Override
                public void onCompleted() {
                    Log.d(TAG, "submitRequest onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    // If any single request fails, the whole zip fails, so onNext never runs and
                    // nothing is written, not even the answers that did arrive; result stays false
                    // and the job reports FAILURE.
                    e.printStackTrace();
                    Log.d(TAG, "submitRequest onError ***"+e.getMessage());
                }

                @Override
                public void onNext(CombinedObservableData combinedObservableData) {
                    Log.d(TAG, "submitRequest onNext");
                    // Kept in a field because TestAsyncTask reads it later on another thread.
                    observableData = combinedObservableData;
                    Log.d("offline1", "yes");
                    db = DatabaseHandler.getInstance(getContext());

                    Log.d("offline", "yes");
                    insertInDb();
                    // Set once the writes are handed off, before the background task has stored
                    // anything, so SUCCESS does not wait for the database.
                    result = true;

                }
            });

        return result;
    }


    /**
     * The database writes run in TestAsyncTask's background thread, not in the subscriber
     * callback.
     */
    void insertInDb() {
        // This extra thread only calls execute, and the writes themselves run in doInBackground.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                new TestAsyncTask().execute();
            }
        });
        thread.start();


    }

    private boolean applicationInForeground() {
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> services = activityManager
                .getRunningAppProcesses();
        boolean isActivityFound = false;

        // Returns true only when the first entry in the running-process list has this app's
        // package name, compared without regard to case.
        if (services.get(0).processName
                .equalsIgnoreCase(getContext().getPackageName())) {
            isActivityFound = true;
        }

        return isActivityFound;
    }

    private class TestAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Each table is written only if its request was sent, which rules out placeholders,
            // and if the server's error flag is false. The order is categories, brands, products,
            // product items, then distributors.
            if(!lastModifiredDate_category_master.equals("0")) {
                if (observableData.getCategories().getError() == false)
                    db.insertCategories(observableData.getCategories().getCategory());
            }
            if(!lastModifiredDate_brand_master.equals("0")) {
                if (observableData.getBrands().getError() == false)
                    db.insertBrands(observableData.getBrands().getBrands());
            }
            if(!lastModifiredDate_product_master.equals("0")) {
                if (observableData.getProducts().getError() == false)
                    db.insertProducts(observableData.getProducts().getProduct());
            }
            if(!lastModifiredDate_product_item_map.equals("0")) {
                if (observableData.getProductItem().getError() == false)
                    db.insertProductItems(observableData.getProductItem().getProductItem());
            }
            if(!lastModifiredDate_distributor.equals("0")) {
                if (observableData.getDistributor().getError() == false)
                    db.insertDistributor(observableData.getDistributor().getDistributors());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
