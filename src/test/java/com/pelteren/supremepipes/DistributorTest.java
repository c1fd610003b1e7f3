/*
 * Drives the distributor flows end to end under Robolectric, typing into fields, clicking, and
 * checking toasts, the session flag, stored preferences and the next started activity. Tests that
 * need a logged-in distributor call logIn first. logIn fetches the login answer through the
 * Retrofit service and writes it where the screens read it, so it must run before startApp or any
 * activity is built. After each click the main looper is idled so posted UI work lands before
 * asserting. Network answers come later, so those steps use waitFor. Backend state carries across
 * steps within a test, such as a changed password or a placed order.
 */
package com.pelteren.supremepipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.pelteren.supremepipes.Activity.ChangePasswordActivity;
import com.pelteren.supremepipes.Activity.ForgotPassword;
import com.pelteren.supremepipes.Activity.LoginActivity;
import com.pelteren.supremepipes.Activity.MainActivity;
import com.pelteren.supremepipes.Activity.MyCartActivity;
import com.pelteren.supremepipes.Activity.OrderDetailActivity;
import com.pelteren.supremepipes.Activity.ProductDetailActivity;
import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.model.Distributor;
import com.pelteren.supremepipes.model.OrderDetail;
import com.pelteren.supremepipes.model.Products;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;
import com.pelteren.supremepipes.utility.ComplexPreferences;
import com.pelteren.supremepipes.utility.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * The distributor's login, forgotten password, profile, cart and orders.
 */
public class DistributorTest extends AppTestBase {

    /**
     * The same ComplexPreferences object held by the application, so writes made here and reads
     * made by the screens share one store.
     */
    private static ComplexPreferences preferences() {
        return ((SupremePipeApplication) RuntimeEnvironment.getApplication()).getComplexPreference();
    }

    /** Stores DST101's login answer the way LoginActivity does. */
    private static void logIn() throws Exception {
        // execute() runs the call synchronously, so the distributor is in hand before any activity
        // starts; body() is the parsed answer for DST101.
        Distributor distributor = RestAPIBuilder.buildRetrofitService()
                .distLogin("DST101", "river101").execute().body();
        // The status string "1" marks the session as logged in, and the answer goes under the key
        // "distributor", the same key the first test reads back after a UI login; commit()
        // persists both before startApp reads them.
        new SessionManager(RuntimeEnvironment.getApplication()).set_login_status("1");
        preferences().putObject("distributor", distributor);
        preferences().commit();
    }

    /**
     * Fails if the item is hidden for the current session. Otherwise it selects the item as a tap
     * would and returns the activity that selection started, or null when the selection only
     * swapped a fragment.
     */
    private static Intent openFromDrawer(MainActivity main, int itemId) {
        MenuItem item = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(itemId);
        assertTrue(item.isVisible());
        main.onNavigationItemSelected(item);
        // Runs the selection's posted work before the started activity is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns null while the row is not laid out, so callers wait until the layout manager has
     * placed it.
     */
    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Its icon is the layered drawable whose badge layer badge() inspects.
     */
    private static MenuItem cartItem(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_cart);
    }

    /** The count drawn on the cart icon's badge layer. */
    private static String badge(Activity activity) throws Exception {
        // Idles first so a pending badge refresh lands before the value is read.
        ShadowLooper.idleMainLooper();
        Drawable badge = ((LayerDrawable) cartItem(activity).getIcon()).findDrawableByLayerId(R.id.ic_badge);
        // The badge's private field count is read by reflection and holds a String, such as "2"
        // when two distinct lines are in the cart.
        Field count = badge.getClass().getDeclaredField("count");
        count.setAccessible(true);
        return (String) count.get(badge);
    }

    @Test
    public void loginFromTheDrawerStoresTheDistributorAndOpensMain() {
        MainActivity main = startApp();
        // Logged out, the login item is visible and selecting it starts LoginActivity.
        Intent next = openFromDrawer(main, R.id.nav_login);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent so the screen gets the same extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        EditText id = login.findViewById(R.id.distributor_id);
        EditText password = login.findViewById(R.id.password);
        View button = login.findViewById(R.id.btn_login);

        // With the id filled and the password empty, the click sets only the password error and
        // sends no request.
        id.setText("DST101");
        click(button);
        assertEquals("Required", String.valueOf(password.getError()));
        assertNull(id.getError());

        password.setText("wrong");
        click(button);
        waitFor(() -> "Distributor code or password incorrect".equals(ShadowToast.getTextOfLatestToast()));
        // Only the wrong password reached the backend: the empty field sent nothing.
        assertEquals(1, ShadowToast.shownToastCount());
        // A failed login leaves the status at "0" and stores no distributor.
        assertEquals("0", new SessionManager(login).get_login_status());
        assertNull(preferences().getObject("distributor", Distributor.class));

        // The right password sets status "1", stores the answer and starts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TASK, so back cannot return to the login screen.
        password.setText("river101");
        click(button);
        waitFor(() -> "1".equals(new SessionManager(login).get_login_status()));
        Distributor stored = preferences().getObject("distributor", Distributor.class);
        assertEquals("DST101", stored.getDistributorCode());
        assertEquals("Deccan Pipe House", stored.getDistributorName());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // A fresh MainActivity reads the stored session: login is hidden, while profile and orders
        // are shown.
        MainActivity loggedIn = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        NavigationView nav = loggedIn.findViewById(R.id.nav_view);
        assertFalse(nav.getMenu().findItem(R.id.nav_login).isVisible());
        assertTrue(nav.getMenu().findItem(R.id.nav_profile).isVisible());
        assertTrue(nav.getMenu().findItem(R.id.nav_orders).isVisible());
    }

    @Test
    public void forgotPasswordRefusesAnEmptyIdAndShowsTheBackendsAnswer() {
        // Built directly, without going through the drawer.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.forgot_password));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPassword.class.getName(), next.getComponent().getClassName());
        ForgotPassword forgot = Robolectric.buildActivity(ForgotPassword.class, next).setup().get();
        EditText id = forgot.findViewById(R.id.distributor_id);
        View submit = forgot.findViewById(R.id.submit);

        // An empty id only sets the field error and sends no request.
        click(submit);
        assertEquals("Required", String.valueOf(id.getError()));

        // An unknown id shows the backend's message as the only toast and keeps the screen open; a
        // known id closes it, with the last toast naming where the password went.
        id.setText("DST999");
        click(submit);
        waitFor(() -> "Distributor not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(forgot.isFinishing());

        id.setText("DST101");
        click(submit);
        waitFor(forgot::isFinishing);
        assertEquals("Your password has been sent to deccan@example.com", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileShowsTheStoredDistributorAndChangesItsPassword() throws Exception {
        // Logging in before startApp makes the profile item visible, and the profile fragment
        // shows the stored distributor's details in flContent.
        logIn();
        MainActivity main = startApp();
        openFromDrawer(main, R.id.nav_profile);
        List<String> shown = texts(main.findViewById(R.id.flContent));
        assertTrue(shown.containsAll(Arrays.asList("Deccan Pipe House", "R. Kulkarni", "+91 20 2444 1100",
                "deccan@example.com", "12 Market Yard, Pune", "Pune", "Maharashtra", "West")));

        // The change-password screen gets the stored distributor's code as the extra disId.
        click(main.findViewById(R.id.change_password));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("DST101", next.getStringExtra("disId"));
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        ((EditText) change.findViewById(R.id.old_password)).setText("river101");
        ((EditText) change.findViewById(R.id.new_password)).setText("brook101");
        ((EditText) change.findViewById(R.id.confirm_password)).setText("brook101");
        // After success the screen finishes. Logging in with each password then shows the backend
        // swapped them: getError is false for the new one and true for the old one.
        click(change.findViewById(R.id.change_password));
        waitFor(change::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        RestAPI api = RestAPIBuilder.buildRetrofitService();
        assertFalse(api.distLogin("DST101", "brook101").execute().body().getError());
        assertTrue(api.distLogin("DST101", "river101").execute().body().getError());
    }

    @Test
    public void cartFromProductDetailIsPlacedAsAnOrderAndEmptied() throws Exception {
        logIn();
        startApp();
        // Takes product 101 from the local list given by getProducts("11", "0"). The loop keeps
        // the last match, and product stays null if nothing matches.
        DatabaseHandler db = DatabaseHandler.getInstance(RuntimeEnvironment.getApplication());
        Products product = null;
        for (Products p : db.getProducts("11", "0")) {
            if ("101".equals(p.getProductId())) {
                product = p;
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("detail_object", product);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        RecyclerView items = detail.findViewById(R.id.recyclerview);
        // Waits for at least two items to load and for the second row to be laid out.
        waitFor(() -> items.getAdapter().getItemCount() > 1 && row(items, 1) != null);
        assertTrue(cartItem(detail).isVisible());
        // An empty cart shows "0" on the badge.
        assertEquals("0", badge(detail));

        // Worked count: add gives 1, two increments give 3 and one decrement gives 2, so both the
        // row and the database show 2. Adding the second row makes 2 distinct lines, and the badge
        // counts lines ("2"), not the 3 units.
        View first = row(items, 0);
        String firstCode = text(first, R.id.itemCodeValue);
        click(first.findViewById(R.id.btn_add));
        click(first.findViewById(R.id.increment));
        click(first.findViewById(R.id.increment));
        click(first.findViewById(R.id.decrement));
        assertEquals("2", text(first, R.id.product_count));
        assertEquals(2, (int) db.getProductQuantity(firstCode));
        click(row(items, 1).findViewById(R.id.btn_add));
        assertEquals("2", badge(detail));

        // The cart action starts MyCartActivity; its intent is kept so a result can be delivered
        // back to the detail screen at the end.
        detail.onOptionsItemSelected(cartItem(detail));
        Intent next = shadowOf(detail).getNextStartedActivity();
        MyCartActivity cart = Robolectric.buildActivity(MyCartActivity.class, next).setup().get();
        RecyclerView lines = cart.findViewById(R.id.recyclerview);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("uPVC Pipe 6 kgf", text(row(lines, 0), R.id.product_name));
        assertEquals(firstCode, text(row(lines, 0), R.id.item_code_value));
        // In the cart, the first line goes from 2 to 3. Decrementing the second line from 1
        // removes it, leaving one line in both the list and the database.
        click(row(lines, 0).findViewById(R.id.increment));
        assertEquals("3", text(row(lines, 0), R.id.product_count));
        click(row(lines, 1).findViewById(R.id.decrement));
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals(1, (int) db.getCartCount());

        // Placing the order finishes the cart screen and empties the local cart. The backend's
        // first order then has 1 item, the one line left.
        click(cart.findViewById(R.id.place_order));
        waitFor(cart::isFinishing);
        assertEquals("Order ORD1001 placed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(0, (int) db.getCartCount());
        OrderDetail order = RestAPIBuilder.buildRetrofitService().getMyOrders("DST101").execute()
                .body().getOrderDetails().get(0);
        assertEquals("1", order.getTotalItems());
        // Delivering RESULT_OK to the detail screen brings its badge back to "0".
        shadowOf(detail).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals("0", badge(detail));
    }

    @Test
    public void myOrdersListsTheDistributorsOrdersAndOpensOne() throws Exception {
        logIn();
        // Places an order directly through the API, as a JSON array of item code, product id and
        // quantity, so the orders list holds one entry before the app starts.
        RestAPIBuilder.buildRetrofitService().placeOrder("DST101",
                "[{\"productItemCode\":\"UP6-20-3\",\"productId\":\"101\",\"quantity\":\"2\"}]",
                "2024-03-01").execute();
        MainActivity main = startApp();
        openFromDrawer(main, R.id.nav_orders);
        RecyclerView orders = main.findViewById(R.id.recyclerview);
        // The adapter stays null until the orders answer arrives, hence the null check before
        // counting.
        waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 1
                && row(orders, 0) != null);
        View first = row(orders, 0);
        // The list row shows the order number, item count, a date phrase and status "Pending",
        // while the detail screen shows the same order as "Not Confirmed".
        assertEquals("ORD1001", text(first, R.id.order_no));
        assertEquals("1", text(first, R.id.item_count));
        assertEquals("Placed order on 2024-03-01", text(first, R.id.order_date));
        assertEquals("Pending", text(first, R.id.order_status));

        // Tapping the row starts OrderDetailActivity. Its header views are found through the decor
        // view, and its one line carries the item code and the quantity 2 placed above.
        click(first);
        Intent next = shadowOf(main).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        assertEquals("ORD1001", text(detail.getWindow().getDecorView(), R.id.orderNumber));
        assertEquals("2024-03-01", text(detail.getWindow().getDecorView(), R.id.order_date));
        assertEquals("Not Confirmed", text(detail.getWindow().getDecorView(), R.id.order_status));
        View line = row(detail.findViewById(R.id.recyclerview), 0);
        assertEquals("uPVC Pipe 6 kgf", text(line, R.id.product_name));
        assertEquals("UP6-20-3", text(line, R.id.item_code_value));
        assertEquals("2", text(line, R.id.item_count));
    }
}
