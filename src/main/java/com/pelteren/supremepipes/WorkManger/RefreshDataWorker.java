/*
 * Refreshes the local catalogue tables as background work. submitRequest reads each table's
 * last-modified date from DatabaseHandler, builds one REST request for each table whose date is
 * not "0", and zips the five answers into one CombinedObservableData. The worker thread blocks on
 * that zip, and onNext stores the answer in observableData and starts insertInDb. Its
 * TestAsyncTask then writes each table that was requested and came back without an error flag. The
 * five date fields are set in submitRequest and read again in doInBackground, so the request and
 * the write pick the same tables.
 */
package com.pelteren.supremepipes.WorkManger;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.model.Category;
import com.pelteren.supremepipes.model.CombinedObservableData;
import com.pelteren.supremepipes.model.Product;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func5;
import rx.schedulers.Schedulers;

public class RefreshDataWorker  extends Worker {
    RestAPI api;
    public static final String TAG = "RefreshDataWorker";
    /**
     * Combined answer passed from onNext to TestAsyncTask, which reads it on another thread after
     * onNext has returned.
     */
    CombinedObservableData observableData;

    Context context;
    // A table whose stored date is "0" keeps its empty placeholder, which zip takes and nothing
    // writes. Distributors are written last by the first download, so while they are missing zip
    // ends at once and nothing syncs into tables that download is still filling.
    Observable<Product> distributorObservable = Observable.empty();
    Observable<Category> brandObservable = Observable.just(new Category());
    Observable<Product> productItemObservable = Observable.just(new Product());
Observable<Product> productsObservable = Observable.just(new Product());
Observable<Category> categoriesObservable = Observable.just(new Category());

    /**
     * Dates read per table in submitRequest. The value "0" marks a table that is neither requested
     * nor written, and doInBackground tests it again before each insert.
     */
    String lastModifiredDate_category_master;
    String lastModifiredDate_brand_master;
    String lastModifiredDate_product_master;
    String lastModifiredDate_product_item_map;
    String lastModifiredDate_distributor;
    private DatabaseHandler db;
/**
 * True only after onNext has run in the current submitRequest call; doWork reports success or
 * failure from it.
 */
Boolean result= false;

    public RefreshDataWorker(Context context,
                             WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;


    }

    /**
     * Success when the zipped answer arrived and its write was started; failure when zip ended
     * with no item or with an error.
     */
    @Override
    public Result doWork() {
       Log.d(TAG,"doWork");
        if (submitRequest()) {
            Log.d(TAG,"if "+ListenableWorker.Result.success());
            return Result.success();
        }
        else
        {
            Log.d(TAG,"else "+ListenableWorker.Result.failure());
            return Result.failure();
        }

    }


    /**
     * Returns whether an answer arrived, not whether it was stored: the writes run on a separate
     * thread and may still be going when this returns.
     */
    private boolean submitRequest() {

        Log.d(TAG,"in submit");
        db = DatabaseHandler.getInstance(getApplicationContext());
        lastModifiredDate_category_master = db.getLastModifiredDate("category_master");
        lastModifiredDate_brand_master=db.getLastModifiredDate("brand_master");
        lastModifiredDate_product_master= db.getLastModifiredDate("product_master");
        lastModifiredDate_product_item_map=db.getLastModifiredDate("product_item_map");
        lastModifiredDate_distributor=db.getLastModifiredDate("distributor");

        api = RestAPIBuilder.buildRetrofitService();
        // Cleared first so that only an onNext in this call can make it true.
        result=false;
        // Example: a category date of "0" leaves categoriesObservable as its one-item placeholder,
        // so zip still gets a Category, and doInBackground skips insertCategories by the same
        // test.
        if (!lastModifiredDate_category_master.equals("0"))
        {
            Log.d("devlog1", lastModifiredDate_category_master);
            // Each request is subscribed on its own new thread, so the calls run side by side.
            categoriesObservable = api.getAllCategories(lastModifiredDate_category_master)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        if (!lastModifiredDate_product_master.equals("0"))
        {
            productsObservable = api.getAllProducts(lastModifiredDate_product_master)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        if (!lastModifiredDate_product_item_map.equals("0"))
        {
            productItemObservable= api.getProductItems(lastModifiredDate_product_item_map)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        if (!lastModifiredDate_brand_master.equals("0"))
        {
            brandObservable = api.getAllBrands(lastModifiredDate_brand_master)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());

        }
        if (!lastModifiredDate_distributor.equals("0"))
        {
            distributorObservable= api.getAllDistributors(lastModifiredDate_distributor)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        // zip waits for one item from every source and emits them together. An error from any
        // single request ends it in onError, so no table is written in that run, not even those
        // whose answers were fine.
        Observable<CombinedObservableData> combinedObservable =
                Observable.zip(categoriesObservable, productsObservable
                        , productItemObservable, brandObservable,distributorObservable, new Func5<Category,
                                Product, Product, Category,Product, CombinedObservableData>() {
                            @Override
                            public CombinedObservableData call(Category categories, Product products
                                    , Product productItems, Category brands, Product distributors) {
                                return new CombinedObservableData(categories,products
                                        ,productItems,brands, distributors);
                            }
                        });

        Log.d(TAG,"++++  "+combinedObservable);
        // Blocks this worker thread until the answers are in, so result tells how the run went.
        combinedObservable.toBlocking().subscribe(new Subscriber<CombinedObservableData>() {
            @Override
            public void onCompleted() {
                Log.d(TAG,"submitRequest onCompleted");

            }

            @Override
            public void onError(Throwable e) {
                // result stays false, so doWork reports failure.
                e.printStackTrace();
                Log.d(TAG,"submitRequest onError ***"+e.getMessage());
            }


            @Override
            public void onNext(CombinedObservableData combinedResponseProduct) {
                Log.d(TAG,"submitRequest onNext");
                observableData = combinedResponseProduct;
                Log.d("offline1","yes");
                db = DatabaseHandler.getInstance(getApplicationContext());
                Log.d("offline","yes");
                insertInDb();
                // Set right after insertInDb starts the write thread, before any row is stored.
                result=true;

            }
        });
return result;
    }


    /**
     * Moves the writes off this thread: a new Thread creates and executes TestAsyncTask, and
     * insertInDb returns at once.
     */
    void insertInDb() {
        Log.d(TAG,"insertInDb");
        Thread thread = new Thread(new Runnable() {
            public void run() {
                TestAsyncTask task = new TestAsyncTask();
                task.execute();
            }
        });
        thread.start();
    }

    /**
     * doInBackground logs each part's error flag, then inserts a table only when its stored date
     * is not "0" and its answer reports no error. A table that fails is skipped while the others
     * are still written.
     */
    public class TestAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG,"onPostExecute");

        }
        @Override
        protected Void doInBackground(Void... params) {

            Log.d(TAG,"doInBackground");
                Log.d(TAG,"getCategories "+observableData.getCategories().getError());
                Log.d(TAG,"getBrands "+observableData.getBrands().getError());
                Log.d(TAG,"getProducts "+observableData.getProducts().getError());
                Log.d(TAG,"getProductItem "+observableData.getProductItem().getError());
                Log.d(TAG,"getDistributor "+observableData.getDistributor().getError());

            // The date test comes first, so a placeholder part is never inserted and its error
            // flag is not consulted in this condition.
            if (!lastModifiredDate_category_master.equals("0") && !observableData.getCategories().getError())
            {
                db.insertCategories(observableData.getCategories().getCategory());
            }
            if (!lastModifiredDate_brand_master.equals("0") && !observableData.getBrands().getError())
            {
                db.insertBrands(observableData.getBrands().getBrands());
            }
            if (!lastModifiredDate_product_master.equals("0") && !observableData.getProducts().getError())
            {
                db.insertProducts(observableData.getProducts().getProduct());
            }
            if (!lastModifiredDate_product_item_map.equals("0") && !observableData.getProductItem().getError())
            {
                db.insertProductItems(observableData.getProductItem().getProductItem());
            }
            if (!lastModifiredDate_distributor.equals("0") && !observableData.getDistributor().getError())
            {
                db.insertDistributor(observableData.getDistributor().getDistributors());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.d(TAG,"onPostExecute");

        }


    }


}
