package com.pelteren.supremepipes;

import static com.pelteren.supremepipes.EnquiryLocatorTest.openDrawerItem;
import static com.pelteren.supremepipes.EnquiryLocatorTest.frames;
import static com.pelteren.supremepipes.EnquiryLocatorTest.pauseFrames;
import static com.pelteren.supremepipes.EnquiryLocatorTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.pelteren.supremepipes.Activity.MainActivity;
import com.pelteren.supremepipes.Helper.DatabaseHandler;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.ServerSocket;

import stubserver.StubServer;

public class HomeTest extends AppTestBase {

    @Test
    public void firstStartDownloadsTheCatalogueAndListsTopLevelCategories() {
        MainActivity activity = startApp();
        DatabaseHandler db = DatabaseHandler.getInstance(activity);
        assertTrue(db.getDistributorCount() > 0);
        assertTrue(db.getProductCount() > 20);
        assertEquals(3, db.getCategories().size());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Pipes"));
    }

    /** A Home destroyed while its first download hangs, as in the background, does not crash when that fails. */
    @Test
    public void aFirstDownloadOfADestroyedHomeFailsWithoutCrashing() throws Exception {
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        // Takes connections and never answers; closed, it fails every request still pending.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("api.endpoint", "http://127.0.0.1:" + silent.getLocalPort() + StubServer.API_PATH);
            pauseFrames();
            launcher = Robolectric.buildActivity(MainActivity.class).setup();
            launcher.pause().stop().destroy();
        } finally {
            Thread.sleep(500);
            frames();
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertNull(crash[0]);
    }

    /**
     * The banners turn every 3 s from 0.5 s on. Held back past three turns, they still turn back
     * to the first; a Home that is left stops turning.
     */
    @Test
    public void lateBannersTurnBackToTheFirstAndALeftHomeStopsTurning() throws Exception {
        pauseFrames();
        long start;
        // The stand-in answers under its own lock: held, no answer comes.
        synchronized (server) {
            launcher = Robolectric.buildActivity(MainActivity.class).setup();
            start = System.currentTimeMillis();
            sleepUntil(start, 8000);
            frames();
        }
        MainActivity activity = launcher.get();
        ViewPager banners = activity.findViewById(R.id.bannerRecyclerView);
        until(() -> banners.getAdapter().getCount() == 2);
        // After the fourth turn shows the second banner, the fifth, at 12.5 s, goes back to the first.
        sleepUntil(start, 14000);
        frames();
        assertEquals(0, banners.getCurrentItem());

        // Left behind, Home's pager does not take the sixth turn, at 15.5 s.
        openDrawerItem(activity, R.id.nav_about);
        sleepUntil(start, 17000);
        frames();
        assertEquals(0, banners.getCurrentItem());
    }

    private static void sleepUntil(long start, long millis) throws InterruptedException {
        Thread.sleep(Math.max(0, start + millis - System.currentTimeMillis()));
    }
}
