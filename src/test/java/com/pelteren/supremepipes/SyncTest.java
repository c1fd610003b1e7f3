package com.pelteren.supremepipes;

import static com.pelteren.supremepipes.EnquiryLocatorTest.click;
import static com.pelteren.supremepipes.EnquiryLocatorTest.openDrawerItem;
import static com.pelteren.supremepipes.EnquiryLocatorTest.pauseFrames;
import static com.pelteren.supremepipes.EnquiryLocatorTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.pelteren.supremepipes.Activity.MainActivity;
import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.WorkManger.RefreshDataWorker;
import com.pelteren.supremepipes.WorkManger.RefreshScheduler;
import com.pelteren.supremepipes.fragment.RefreshDataFragment;
import com.pelteren.supremepipes.offline_job.OfflineSyncJob;

import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Refresh data and background sync. */
public class SyncTest extends AppTestBase {

    private static View refreshPage(MainActivity activity) {
        openDrawerItem(activity, R.id.nav_refresh);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof RefreshDataFragment);
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContent).getView();
    }

    private static boolean showing(View page, int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void refreshTellsUpToDateOrOffersAnUpdateThatDownloadsEveryTableAgain() {
        MainActivity activity = startApp();
        DatabaseHandler db = DatabaseHandler.getInstance(activity);
        View page = refreshPage(activity);
        until(() -> showing(page, R.id.ll_no_update_1));
        assertFalse(showing(page, R.id.ll_update_available_1));

        SQLiteDatabase sql = db.getWritableDatabase();
        sql.delete(DatabaseHandler.TABLE_NAME_PRODUCT, "product_id = ?", new String[]{"101"});
        sql.delete(DatabaseHandler.TABLE_NAME_DISTRIBUTOR, null, null);
        View stale = refreshPage(activity);
        until(() -> showing(stale, R.id.ll_update_available_1));
        assertFalse(showing(stale, R.id.ll_no_update_1));
        pauseFrames();
        click(stale.findViewById(R.id.btn_update));
        until(() -> showing(stale, R.id.ll_no_update_1));
        assertEquals(39, db.getProductCount());
        assertEquals(56, db.getProductItemCount());
        assertEquals(7, db.getDistributorCount());
        assertEquals(3, db.getCategories().size());
    }

    @Test
    public void refreshOfflineShowsNoConnectionAndTryAgainChecksOnceOnline() {
        MainActivity activity = startApp();
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        View page = refreshPage(activity);
        assertTrue(texts(page).contains("No Connection"));
        click(page.findViewById(R.id.btn_update));
        assertEquals(activity.getString(R.string.check_network), ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(online);
        TextView tryAgain = null;
        for (View v : page.getTouchables()) {
            if (v instanceof TextView && "Try Again".contentEquals(((TextView) v).getText())) {
                tryAgain = (TextView) v;
            }
        }
        click(tryAgain);
        until(() -> showing(page, R.id.ll_no_update_1));
    }

    private static String productName(SQLiteDatabase sql, String id) {
        return DatabaseUtils.stringForQuery(sql, "SELECT product_name FROM product_master WHERE product_id = ?",
                new String[]{id});
    }

    /** Drops the rows added after 2024-02-01, marks one changed row stale and sets every row back to that date. */
    private static void windBack(SQLiteDatabase sql, String table, String column, String id) {
        sql.delete(table, "date_added > ?", new String[]{"2024-02-01"});
        ContentValues stale = new ContentValues();
        stale.put(column, "Stale");
        sql.update(table, stale, table.equals("distributor") ? "distributorId = ?" : "product_id = ?", new String[]{id});
        ContentValues back = new ContentValues();
        back.put("last_modified", "2024-02-01 00:00:00");
        sql.update(table, back, null, null);
    }

    @Test
    public void startSchedulesTheSyncsAndARunFetchesWhatChangedSinceLastModified() throws Exception {
        MainActivity activity = startApp();
        Set<JobRequest> jobs = JobManager.instance().getAllJobRequestsForTag(OfflineSyncJob.TAG);
        assertEquals(1, jobs.size());
        JobRequest job = jobs.iterator().next();
        assertTrue(job.isPeriodic());
        assertEquals(TimeUnit.MINUTES.toMillis(20), job.getIntervalMs());
        List<WorkInfo> work = WorkManager.getInstance(activity)
                .getWorkInfosByTag(RefreshDataWorker.class.getName()).get();
        assertEquals(1, work.size());
        assertFalse(work.get(0).getState().isFinished());

        DatabaseHandler db = DatabaseHandler.getInstance(activity);
        SQLiteDatabase sql = db.getWritableDatabase();
        windBack(sql, DatabaseHandler.TABLE_NAME_PRODUCT, "product_name", "101");
        assertEquals(34, db.getProductCount());
        // An empty table has the date "0": it is skipped, and the other tables still sync.
        sql.delete(DatabaseHandler.TABLE_NAME_BRAND, null, null);
        ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
        int posted = notifications.size();
        assertEquals(Job.Result.SUCCESS, run(activity, job));
        until(() -> db.getProductCount() == 39 && "uPVC Pipe 6 kgf".equals(productName(sql, "101")));
        assertEquals(0, DatabaseUtils.queryNumEntries(sql, DatabaseHandler.TABLE_NAME_BRAND));
        assertEquals("2024-03-01 11:00:00", db.getLastModifiredDate(DatabaseHandler.TABLE_NAME_PRODUCT));
        assertEquals(posted + 1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(posted);
        assertEquals("Riverside Fittings", notification.extras.getString(Notification.EXTRA_TITLE));

        windBack(sql, DatabaseHandler.TABLE_NAME_DISTRIBUTOR, "distributor_name", "3");
        assertEquals(6, db.getDistributorCount());
        RefreshScheduler.refreshDataOneTimeWork(activity);
        until(() -> db.getDistributorCount() == 7 && db.getDistributors("Pune").size() == 2
                && "Shivaji Hardware".equals(db.getDistributors("Pune").get(1).getDistributorName()));
        until(() -> finished(activity) != null);
        assertEquals(WorkInfo.State.SUCCEEDED, finished(activity));
        assertEquals(0, DatabaseUtils.queryNumEntries(sql, DatabaseHandler.TABLE_NAME_BRAND));
    }

    /** Distributors are written last by the first download: until they are there, a run syncs nothing. */
    @Test
    public void aRunBeforeTheFirstDownloadHasWrittenTheDistributorsSyncsNothing() {
        MainActivity activity = startApp();
        DatabaseHandler db = DatabaseHandler.getInstance(activity);
        SQLiteDatabase sql = db.getWritableDatabase();
        windBack(sql, DatabaseHandler.TABLE_NAME_PRODUCT, "product_name", "101");
        sql.delete(DatabaseHandler.TABLE_NAME_DISTRIBUTOR, null, null);
        JobRequest job = JobManager.instance().getAllJobRequestsForTag(OfflineSyncJob.TAG).iterator().next();
        assertEquals(Job.Result.FAILURE, run(activity, job));
        assertEquals(34, db.getProductCount());
    }

    /** Runs the job as android-job does; it waits for its answers, which come through the main thread, so on another. */
    private static Job.Result run(MainActivity activity, JobRequest job) {
        Job.Result[] ran = new Job.Result[1];
        new Thread(() -> ran[0] = new JobProxy.Common(activity, new JobCat("SyncTest"), job.getJobId())
                .executeJobRequest(job, null)).start();
        until(() -> ran[0] != null);
        return ran[0];
    }

    /** The state of the worker's run that has ended; the periodic one never does. */
    private static WorkInfo.State finished(MainActivity activity) {
        try {
            for (WorkInfo info : WorkManager.getInstance(activity).getWorkInfosByTag(RefreshDataWorker.class.getName()).get()) {
                if (info.getState().isFinished()) {
                    return info.getState();
                }
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
