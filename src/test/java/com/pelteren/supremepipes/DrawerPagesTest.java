/*
 * Opens four drawer pages in turn on one MainActivity. Each must put the expected fragment in
 * flContent, set the action bar title to its menu item's title, and show its fixed texts. The
 * share page's button must start a chooser that wraps a plain-text send of the store link. Helpers
 * from EnquiryLocatorTest run frames after each selection and click, so a page's fragment
 * transaction has committed before it is read.
 */
package com.pelteren.supremepipes;

import static com.pelteren.supremepipes.EnquiryLocatorTest.click;
import static com.pelteren.supremepipes.EnquiryLocatorTest.openDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import com.pelteren.supremepipes.Activity.MainActivity;
import com.pelteren.supremepipes.fragment.AboutUs;
import com.pelteren.supremepipes.fragment.Notification;
import com.pelteren.supremepipes.fragment.RateApp;
import com.pelteren.supremepipes.fragment.Share;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

/** The drawer's About, Rate, Notifications and Share pages. */
public class DrawerPagesTest extends AppTestBase {

    /**
     * Checks the fragment type and that the action bar title equals the drawer item's title, then
     * returns the page's view.
     */
    private static View page(MainActivity activity, int item, Class<? extends Fragment> type) {
        openDrawerItem(activity, item);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertTrue(type.isInstance(fragment));
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(nav.getMenu().findItem(item).getTitle().toString(),
                String.valueOf(activity.getSupportActionBar().getTitle()));
        return fragment.getView();
    }

    @Test
    public void drawerShowsAboutRateAndNoNotificationsAndSharesTheStoreLink() {
        MainActivity activity = startApp();
        List<String> about = texts(page(activity, R.id.nav_about, AboutUs.class));
        assertTrue(about.contains(activity.getString(R.string.about_us)));
        assertTrue(about.contains("Connect with us"));
        assertTrue(about.contains(String.format(activity.getString(R.string.copy_right),
                Calendar.getInstance().get(Calendar.YEAR))));
        assertTrue(texts(page(activity, R.id.nav_rate, RateApp.class)).contains("Enjoying Supreme Pipes?"));
        assertTrue(texts(page(activity, R.id.nav_notifications, Notification.class)).contains("No Notification"));

        click(page(activity, R.id.nav_share, Share.class).findViewById(R.id.share_app));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is nested in the chooser under EXTRA_INTENT, so its action, type and
        // text are read from there.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.pelteren.supremepipes",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
