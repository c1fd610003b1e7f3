/*
 * Covers the general enquiry form, the product enquiry screen and the distributor locator. The
 * main looper is moved on by clock steps instead of being idled to completion. pauseFrames is
 * called before any send that shows a progress dialog. After that, frames() advances 100 ms at a
 * time, so until() both polls a condition and lets pending layout and answers run. Sent enquiries
 * are checked by reading the inherited server object's private enquiries list by reflection, one
 * map of request fields per enquiry. click, openDrawerItem and frames are package-visible and
 * reused by DrawerPagesTest.
 */
package com.pelteren.supremepipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.pelteren.supremepipes.Activity.MainActivity;
import com.pelteren.supremepipes.Activity.ProductDetailActivity;
import com.pelteren.supremepipes.Activity.SendEnquiryActivity;
import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.fragment.DistributorLocatorFragment;
import com.pelteren.supremepipes.fragment.MainFragment;
import com.pelteren.supremepipes.fragment.SendEnquiry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** General enquiry, product enquiry and distributor locator. */
public class EnquiryLocatorTest extends AppTestBase {

    /**
     * SpotsDialog restarts its animation for ever, and only dismiss stops it, so once one shows an
     * idle main looper would run its frames without end: from then on, frames run only as
     * frames() moves the clock on.
     */
    static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Runs the main looper with the clock moved on, so layout and a few frames run. */
    static void frames() {
        // idleFor moves the clock on 100 ms and runs every message due by then, delayed ones
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Like waitFor, with frames run meanwhile (a pending layout holds back other messages). */
    static void until(BooleanSupplier condition) {
        // frames() runs inside the polled condition, so each check first moves the clock;
        // otherwise messages queued behind a pending layout would not run.
        waitFor(() -> {
            frames();
            return condition.getAsBoolean();
        });
    }

    /**
     * Selects the item as a tap would, then runs frames so the fragment transaction commits.
     */
    static void openDrawerItem(MainActivity activity, int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(id));
        frames();
    }

    /** Opens a picker by tapping the view and picks the named entry from the list it shows. */
    private static void pick(View picker, String item) {
        // The picker shows an AlertDialog list. The entry is found by its text, and the assertion,
        // labelled with the item, fails when the index is -1.
        click(picker);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        int index = Arrays.asList(shadowOf(dialog).getItems()).indexOf(item);
        assertTrue(item, index >= 0);
        shadowOf(dialog).clickOnItem(index);
        frames();
    }

    private static void fill(View form, String name, String email, String mobile, String pincode) {
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.email)).setText(email);
        ((EditText) form.findViewById(R.id.mobileno)).setText(mobile);
        ((EditText) form.findViewById(R.id.pincode)).setText(pincode);
    }

    static void click(View view) {
        view.performClick();
        frames();
    }

    /** The enquiries the backend stand-in has received, field by field. */
    @SuppressWarnings("unchecked")
    private List<Map<String, String>> enquiries() throws Exception {
        // server is inherited. Its class must declare a field named enquiries, or getDeclaredField
        // throws NoSuchFieldException.
        Field field = server.getClass().getDeclaredField("enquiries");
        field.setAccessible(true);
        return (List<Map<String, String>>) field.get(server);
    }

    private static Fragment shown(FragmentActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    @Test
    public void drawerEnquiryValidatesPicksIndianPlacesSendsAndReturnsHome() throws Exception {
        MainActivity activity = startApp();
        openDrawerItem(activity, R.id.nav_enquiry);
        assertTrue(shown(activity, R.id.flContent) instanceof SendEnquiry);
        View form = shown(activity, R.id.flContent).getView();
        TextView country = form.findViewById(R.id.country);
        // The form opens with India already set as the country.
        assertEquals("India", country.getText().toString());

        // An empty send sets field errors on name and pincode. With the text fields filled but no
        // subject, a toast asks for one and nothing reaches the server.
        click(form.findViewById(R.id.send));
        assertEquals("Required", String.valueOf(((EditText) form.findViewById(R.id.name)).getError()));
        assertNotNull(((EditText) form.findViewById(R.id.pincode)).getError());
        fill(form, "Asha Rao", "asha@example.com", "9820012345", "411001");
        click(form.findViewById(R.id.send));
        assertEquals("Please select Subject", ShadowToast.getTextOfLatestToast());
        assertTrue(enquiries().isEmpty());

        pick(form.findViewById(R.id.state), "Maharashtra");
        pick(form.findViewById(R.id.city), "Pune");
        ((Spinner) form.findViewById(R.id.spinnerSubject)).setSelection(2);
        frames();
        // Paused before the send because sending shows the looping progress dialog; until() then
        // moves frames on until home is shown again.
        pauseFrames();
        click(form.findViewById(R.id.send));
        until(() -> shown(activity, R.id.flContent) instanceof MainFragment);
        assertEquals(activity.getString(R.string.enquiry_submitted), ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = enquiries().get(0);
        assertEquals("2", sent.get("subject"));
        assertEquals("Asha Rao", sent.get("name"));
        assertEquals("India", sent.get("country"));
        assertEquals("Maharashtra", sent.get("state"));
        assertEquals("Pune", sent.get("city"));
        assertEquals("0", sent.get("isNormalEnquiry"));
    }

    /** An answer that comes after the user pressed Home, or the screen was destroyed, while it was sent. */
    @Test
    public void enquiryAnsweredAfterLeavingShowsHomeOnReturnAndAfterDestroyIsDropped() throws Exception {
        MainActivity activity = startApp();
        pauseFrames();
        // The stand-in answers under its own lock: held, the enquiry stays in flight.
        synchronized (server) {
            sendFilledEnquiry(activity);
            // Pausing and stopping while the answer is held means the answer reaches a stopped
            // screen once the lock is released. The toast still shows, and home appears after the
            // screen resumes.
            launcher.pause().stop();
        }
        until(() -> activity.getString(R.string.enquiry_submitted).equals(ShadowToast.getTextOfLatestToast()));
        launcher.start().resume();
        frames();
        assertTrue(shown(activity, R.id.flContent) instanceof MainFragment);

        // This time the screen is destroyed before the answer. The loop polls up to 100 times, 50
        // ms apart, for the second enquiry to arrive. The sleep and frames let work posted by the
        // late answer run inside this test.
        synchronized (server) {
            sendFilledEnquiry(activity);
            launcher.pause().stop().destroy();
        }
        for (int i = 0; i < 100 && enquiries().size() < 2; i++) {
            Thread.sleep(50);
        }
        assertEquals(2, enquiries().size());
        Thread.sleep(500);
        frames();
    }

    /**
     * Fills the drawer form and a subject, then sends it, without picking a state or city.
     */
    private static void sendFilledEnquiry(MainActivity activity) {
        openDrawerItem(activity, R.id.nav_enquiry);
        View form = shown(activity, R.id.flContent).getView();
        fill(form, "Asha Rao", "asha@example.com", "9820012345", "411001");
        ((Spinner) form.findViewById(R.id.spinnerSubject)).setSelection(2);
        frames();
        click(form.findViewById(R.id.send));
    }

    @Test
    public void productEnquirySendsTheProductIdThenYesLocatesAndNoCloses() throws Exception {
        MainActivity main = startApp();
        // Builds the detail screen from the first product in the getProducts("11", "0") list; the
        // later checks expect it to have id 101.
        Intent detail = new Intent(main, ProductDetailActivity.class)
                .putExtra("detail_object", DatabaseHandler.getInstance(main).getProducts("11", "0").get(0));
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, detail).setup().get();
        assertEquals(View.VISIBLE, product.findViewById(R.id.send_enquiry).getVisibility());
        click(product.findViewById(R.id.send_enquiry));
        Intent enquiry = shadowOf(product).getNextStartedActivity();
        assertEquals(SendEnquiryActivity.class.getName(), enquiry.getComponent().getClassName());

        // The product enquiry carries productId "101" and isNormalEnquiry "1". Answering yes
        // replaces the form with the locator and hides the information view.
        SendEnquiryActivity yes = sendProductEnquiry(enquiry);
        Map<String, String> sent = enquiries().get(0);
        assertEquals("101", sent.get("productId"));
        assertEquals("1", sent.get("isNormalEnquiry"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> shown(yes, R.id.sendContent) instanceof DistributorLocatorFragment);
        assertEquals(View.GONE, yes.findViewById(R.id.information).getVisibility());
        View locator = shown(yes, R.id.sendContent).getView();
        // The locator preselects the enquiry's state and first shows its not-found message for
        // Nagpur; choosing Pune then loads two distributors.
        until(() -> locator.findViewById(R.id.locator_notfount).getVisibility() == View.VISIBLE);
        assertEquals("Maharashtra", ((Spinner) locator.findViewById(R.id.spinner_state)).getSelectedItem());
        Spinner district = locator.findViewById(R.id.spinner_city);
        frames(); // the spinners' own selection events, from their new adapters, come first
        district.setSelection(items(district).indexOf("Pune"));
        frames();
        assertEquals(2, ((RecyclerView) locator.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertFalse(texts(locator).contains("No distributor found in this district"));

        // A second enquiry from the same intent, answered no, finishes the screen.
        SendEnquiryActivity no = sendProductEnquiry(enquiry);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        until(no::isFinishing);
    }

    /** Fills the enquiry for Nagpur, where no distributor is, sends it and waits for the store question. */
    private SendEnquiryActivity sendProductEnquiry(Intent enquiry) throws Exception {
        // Counted first so the check below sees exactly one new enquiry.
        int before = enquiries().size();
        SendEnquiryActivity activity = Robolectric.buildActivity(SendEnquiryActivity.class, enquiry).setup().get();
        View form = activity.getWindow().getDecorView();
        assertEquals("India", ((TextView) form.findViewById(R.id.country)).getText().toString());
        fill(form, "Vikram", "vikram@example.com", "9822000000", "440001");
        pick(form.findViewById(R.id.state), "Maharashtra");
        pick(form.findViewById(R.id.city), "Nagpur");
        pauseFrames();
        click(form.findViewById(R.id.send));
        // Matches the dialog by its message, so only the nearest-store question ends the wait and
        // an earlier dialog does not.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "Do you want to locate the nearest store ?".equals(
                        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertEquals(before + 1, enquiries().size());
        return activity;
    }

    @Test
    public void locatorNarrowsByCountryStateAndDistrictThenDialsAndMails() {
        MainActivity activity = startApp();
        openDrawerItem(activity, R.id.nav_distributor_locator);
        Fragment locator = shown(activity, R.id.flContent);
        assertTrue(locator instanceof DistributorLocatorFragment);
        View view = locator.getView();
        Spinner country = view.findViewById(R.id.spinner_country);
        Spinner state = view.findViewById(R.id.spinner_state);
        Spinner district = view.findViewById(R.id.spinner_city);
        // India is preselected, and the state spinner lists a prompt followed by two states.
        assertEquals("India", country.getSelectedItem());
        assertEquals(Arrays.asList("Select State", "Gujarat", "Maharashtra"), items(state));

        // Position 2 is Maharashtra, which fills the district list with a prompt and two
        // districts; position 2 there, Pune, shows two rows.
        state.setSelection(2);
        frames();
        assertEquals(Arrays.asList("Select District", "Mumbai", "Pune"), items(district));
        district.setSelection(2);
        frames();
        RecyclerView rows = view.findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(2, rows.getAdapter().getItemCount());
        // The first row's texts come in the order name, address, contact person, phone, mail.
        assertEquals(Arrays.asList("Deccan Pipe House", "12 Market Yard, Pune", "R. Kulkarni",
                "+91 20 2444 1100", "deccan@example.com"), texts(rows.getChildAt(0)));

        // Tapping the phone opens the dialer with a tel: URI built from the number as shown,
        // spaces kept. Tapping the mail starts a chooser wrapping a SENDTO mailto intent.
        click(rows.getChildAt(0).findViewById(R.id.contact_no));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 20 2444 1100", dial.getData().toString());
        click(rows.getChildAt(0).findViewById(R.id.email_id));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("deccan@example.com", mail.getData().getSchemeSpecificPart());
    }

    /**
     * Copies a spinner's adapter entries in order; a spinner with no adapter gives an empty list.
     */
    private static List<Object> items(Spinner spinner) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            items.add(spinner.getAdapter().getItem(i));
        }
        return items;
    }
}
