/*
 * Enqueues RefreshDataWorker with WorkManager in one of two ways. One is a single run with no
 * constraints. The other is a repeating run that waits for a network connection, a battery that is
 * not low and storage that is not low. Both requests carry a "workType" string in their input
 * data.
 */
package com.pelteren.supremepipes.WorkManger;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class RefreshScheduler {

    public static final String TAG = "RefreshScheduler";


    /**
     * Each call enqueues a new, independent one-time request.
     */
    public static void refreshDataOneTimeWork(LifecycleOwner lifecycleOwner){

        Log.d(TAG,"refreshDataOneTimeWork");
        Data.Builder builder = new Data.Builder();
        builder.putString("workType", "OneTime");
        Data data = builder.build();
        OneTimeWorkRequest oneTimeWork = new OneTimeWorkRequest.Builder(RefreshDataWorker.class)
                .setInputData(data)
                .build();

        WorkManager.getInstance().enqueue(oneTimeWork);

    }

    public static void refreshDataPeriodicWork(){
        Log.d(TAG,"refreshDataPeriodicWork");

        // Charging is not required, so runs may happen on battery as long as it is not low.
        Constraints constraints = new Constraints.Builder()
                .setRequiresCharging(false)
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .setRequiresStorageNotLow(true)
                .build();

        Data.Builder builder = new Data.Builder();
        builder.putString("workType", "PeriodicTime");
        Data data = builder.build();
        // 16 minutes is above WorkManager's 15-minute minimum for periodic work. Each call adds
        // another periodic request next to any already queued.
        PeriodicWorkRequest periodicWork = new PeriodicWorkRequest.Builder(RefreshDataWorker.class,
                16L, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .setInputData(data)
                .build();

        WorkManager.getInstance().enqueue(periodicWork);

    }

}
