/*
 * Links the job library to the offline sync. create turns the tag "offline_sync_tag" into a new
 * OfflineSyncJob. scheduleJob queues a periodic request under OfflineSyncJob.TAG, the same string,
 * so each run of that request lands in the switch in create.
 */
package com.pelteren.supremepipes.offline_job;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobRequest;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class AppJobCreator implements JobCreator {

    /**
     * A new OfflineSyncJob is built for each request, and null is the JobCreator answer for any
     * tag this creator does not handle.
     */
    @Override
    public Job create(@NonNull String tag) {
        switch (tag) {
            case "offline_sync_tag":
                return new OfflineSyncJob();

            default:
                return null;
        }
    }

    public static void scheduleJob() {
        // Time offsets are computed here but not used by the schedule below
        Calendar chourCalculated = Calendar.getInstance();
        int hour = chourCalculated.get(Calendar.HOUR_OF_DAY);
        int minute = chourCalculated.get(Calendar.MINUTE);
        TimeUnit.MINUTES.toMillis(60 - minute);
        TimeUnit.HOURS.toMillis((24 - hour) % 24);
        TimeUnit.HOURS.toMillis(5);

        // Repeats every 20 minutes on any connected network, so a run can start on Wi-Fi or mobile
        // data alike.
        new JobRequest.Builder(OfflineSyncJob.TAG)
                .setPeriodic(TimeUnit.MINUTES.toMillis(20))
                .setRequiredNetworkType(JobRequest.NetworkType.ANY)
                .build()
                .schedule();
    }

    /**
     * Both variables come from the same active-network lookup, so the answer depends only on that
     * network's type. No network gives "noNetwork", Wi-Fi gives "wifi", mobile gives "mobileData",
     * and any other type also falls to "noNetwork".
     */
    private static String checkNetworkStatus(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo mWifi = connManager.getActiveNetworkInfo();
        final NetworkInfo mMobile = connManager.getActiveNetworkInfo();

        if (mWifi == null || mMobile == null) {
            return "noNetwork";
        }
        if (mWifi.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        } else if (mMobile.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "mobileData";
        } else {
            return "noNetwork";
        }

    }
}
