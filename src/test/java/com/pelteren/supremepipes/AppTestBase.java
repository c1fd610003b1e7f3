package com.pelteren.supremepipes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobManager;
import com.pelteren.supremepipes.Activity.MainActivity;
import com.pelteren.supremepipes.Helper.DatabaseHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared set-up: a fresh backend stand-in for each test, the app pointed at it through the
 * api.endpoint setting, and the app's process-wide DatabaseHandler dropped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;
    /** The launcher started by startApp, for moving it through pause and resume. */
    protected ActivityController<MainActivity> launcher;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("api.endpoint", server.endpoint());
    }

    @After
    public void stopServer() throws Exception {
        ShadowLooper.idleMainLooper();
        server.stop();
        dropBackgroundWork();
        Field instance = DatabaseHandler.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((DatabaseHandler) instance.get(null)).close();
            instance.set(null, null);
        }
    }

    /**
     * The app's start schedules OfflineSyncJob through android-job, which runs it on WorkManager
     * at once; both keep process-wide instances bound to the application that made them. Their
     * work is stopped and the instances dropped, so a job of one test cannot open the database of
     * another and each test's application makes its own.
     */
    private static void dropBackgroundWork() throws Exception {
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().getResult().get();
        JobManager.instance().cancelAll();
        for (Job job : JobManager.instance().getAllJobs()) {
            waitFor(job::isFinished);
        }
        for (JobApi api : JobApi.values()) {
            api.invalidateCachedProxy();
        }
        clearStatic(JobManager.class, "instance");
        clearStatic(WorkManagerImpl.class, "sDelegatedInstance");
        clearStatic(WorkManagerImpl.class, "sDefaultInstance");
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds, letting background work finish. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** Starts the launcher and waits until the first download has filled Home's category list. */
    protected MainActivity startApp() {
        launcher = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = launcher.get();
        RecyclerView categories = activity.findViewById(R.id.recyclerview);
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
