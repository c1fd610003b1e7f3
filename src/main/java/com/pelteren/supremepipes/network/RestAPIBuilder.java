package com.pelteren.supremepipes.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the RestAPI service: Gson for the bodies, RxJava 1 for the Observable calls. The JVM
 * system property api.endpoint, when set, replaces RestAPI.API_ENDPOINT as the base URL (it must
 * end with a slash). Callbacks are delivered on the main thread, as screens touch their views there.
 */
public class RestAPIBuilder {

    public static RestAPI buildRetrofitService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.endpoint", RestAPI.API_ENDPOINT))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(RestAPI.class);
    }

}
