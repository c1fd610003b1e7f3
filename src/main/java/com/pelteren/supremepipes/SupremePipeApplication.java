package com.pelteren.supremepipes;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.evernote.android.job.JobManager;
import com.pelteren.supremepipes.offline_job.AppJobCreator;
import com.pelteren.supremepipes.utility.ComplexPreferences;

/**
 * Holds the preference store that keeps the signed-in distributor, registers the offline sync job
 * with android-job and starts WorkManager, whose own start-up provider is not in the manifest.
 */
public class SupremePipeApplication extends Application implements Configuration.Provider {

    private ComplexPreferences complexPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // MyFavourites and NewArrivals rebuild their view by detach and attach in one transaction,
        // which the new state manager of fragment 1.3 carries out as no change.
        FragmentManager.enableNewStateManager(false);
        complexPreferences = new ComplexPreferences(this, "supreme_pipe_pref", MODE_PRIVATE);
        // On-demand start: RefreshScheduler reaches WorkManager through getInstance() without a
        // context, which works only once this has run.
        WorkManager.getInstance(this);
        JobManager.create(this).addJobCreator(new AppJobCreator());
        AppJobCreator.scheduleJob();
    }

    public ComplexPreferences getComplexPreference() {
        return complexPreferences;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
