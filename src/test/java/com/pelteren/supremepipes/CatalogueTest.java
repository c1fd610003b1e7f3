/*
 * Drives the catalogue screens end to end against the server that AppTestBase starts. Each test
 * launches the app and waits for the first download. It then builds each next screen by hand from
 * the intent the previous one recorded, taps rows with real touch events and reads back the texts
 * on screen. Robolectric runs the activities on the test thread. ShadowLooper.idleMainLooper is
 * called after actions so posted work and adapter updates land before the asserts. waitFor is used
 * where a server reply arrives from a background thread.
 */
package com.pelteren.supremepipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lid.lib.LabelImageView;
import com.pelteren.supremepipes.Activity.FilterActivity;
import com.pelteren.supremepipes.Activity.MainActivity;
import com.pelteren.supremepipes.Activity.ProductDetailActivity;
import com.pelteren.supremepipes.Activity.ProductListingActivity;
import com.pelteren.supremepipes.Activity.SearchActivity;
import com.pelteren.supremepipes.Activity.SearchItemCodeActivity;
import com.pelteren.supremepipes.Activity.SubCategoryInfoActivity;
import com.pelteren.supremepipes.model.Products;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** Browse, filter, product detail and the two searches. */
public class CatalogueTest extends AppTestBase {

    /**
     * Only the size of this list, nine, is used, as the grid count expected after filtering by
     * Plumbing and River Pro. Its first name is then checked against what is shown.
     */
    private static final List<String> RIVER_PRO_PLUMBING = Arrays.asList("uPVC Pipe 6 kgf",
            "uPVC Pipe 75 mm 8 kgf", "uPVC Pipe 110 mm 4 kgf", "uPVC Pipe 200 mm 4 kgf",
            "uPVC Pipe 250 mm 8 kgf", "uPVC Pipe 400 mm 8 kgf", "uPVC Pipe 500 mm 4 kgf",
            "uPVC Pipe 800 mm 4 kgf", "uPVC Pipe 1000 mm 8 kgf");

    @Test
    public void homeCategoryOpensSubCategoriesThenPagedProductsWithNewLabelAndInfo() throws Exception {
        MainActivity main = startApp();
        // Home's list reacts to touch events through a touch listener, not to performClick, so
        // tapRow sends a finger-style down and up.
        tapRow(main.findViewById(R.id.recyclerview), "Pipes");
        // The same id is looked up again because tapping a category swaps Home's list for the
        // sub-category list.
        RecyclerView subCategories = main.findViewById(R.id.recyclerview);
        assertEquals(3, subCategories.getAdapter().getItemCount());
        assertTrue(texts(subCategories).containsAll(
                Arrays.asList("uPVC Pressure Pipes", "SWR Drainage Pipes", "Column Pipes")));

        tapRow(subCategories, "uPVC Pressure Pipes");
        // Robolectric records started activities instead of launching them, so the listing is
        // built by hand from the recorded intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductListingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("11", started.getStringExtra("sub_category_id"));
        ProductListingActivity listing = Robolectric.buildActivity(ProductListingActivity.class, started).setup().get();
        RecyclerView grid = listing.findViewById(R.id.recyclerview);
        ShadowLooper.idleMainLooper();
        // The first page holds 20 of the sub-category's 24 products.
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals("New", label(grid, 0));   // uPVC Pipe 6 kgf is a new arrival
        assertEquals("", label(grid, 2));      // uPVC Pipe 63 mm 6 kgf is not
        // Scrolling to the last loaded row triggers the next page. The remaining 4 products give
        // 20 + 4 = 24, and no further page follows.
        grid.scrollToPosition(19);
        ShadowLooper.idleMainLooper();
        assertEquals(24, grid.getAdapter().getItemCount());

        // Calling onOptionsItemSelected with a RoboMenuItem of that id runs the toolbar handler
        // without building or tapping the menu.
        listing.onOptionsItemSelected(new RoboMenuItem(R.id.action_info));
        Intent info = shadowOf(listing).getNextStartedActivity();
        assertEquals(SubCategoryInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("uPVC Pressure Pipes", info.getStringExtra("name"));
        assertTrue(info.getStringExtra("info").startsWith("Lead-free uPVC pipes"));
        Activity infoScreen = Robolectric.buildActivity(SubCategoryInfoActivity.class, info).setup().get();
        assertTrue(texts(infoScreen.getWindow().getDecorView()).contains("uPVC Pressure Pipes"));
        WebView page = infoScreen.findViewById(R.id.info);
        // The check uses contains, so the page may wrap extra markup around the info text passed
        // in the intent.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(info.getStringExtra("info")));
    }

    @Test
    public void filterNeedsAPickThenListsTheServersFilteredProducts() {
        startApp();
        ProductListingActivity listing = listing();
        // The filter screen is started for a result, so its request is read with
        // getNextStartedActivityForResult. That same request intent is needed later to hand the
        // result back.
        listing.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        ShadowActivity.IntentForResult request = shadowOf(listing).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), request.intent.getComponent().getClassName());

        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, request.intent).setup().get();
        RecyclerView types = filter.findViewById(R.id.rv_type);
        RecyclerView brands = filter.findViewById(R.id.rv_brand);
        // Both lists fill from server replies, so the test waits until each has two rows. The
        // extra idle then lets the rows bind before their texts are read.
        waitFor(() -> types.getAdapter().getItemCount() == 2 && brands.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        // Each row shows its name and its product count in brackets as separate TextViews.
        assertTrue(texts(types).containsAll(Arrays.asList("Plumbing", "(24)", "Agriculture", "(15)")));
        assertTrue(texts(brands).containsAll(Arrays.asList("River Pro", "(21)", "River Agri", "(18)")));

        View apply = filter.findViewById(R.id.btn_filter_apply);
        // With nothing checked, apply only shows a toast and leaves the screen open.
        apply.performClick();
        assertEquals("Please select at least one option", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());

        // The row's checkbox is clicked, not the row itself. Idling afterwards lets any posted
        // state change settle before apply reads the picks.
        rowShowing(types, "Plumbing").findViewById(R.id.checkbox).performClick();
        rowShowing(brands, "River Pro").findViewById(R.id.checkbox).performClick();
        ShadowLooper.idleMainLooper();
        apply.performClick();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        Intent picks = shadowOf(filter).getResultIntent();
        assertEquals("Plumbing", picks.getStringExtra(FilterActivity.PRODUCT_TYPE));
        assertEquals("River Pro", picks.getStringExtra(FilterActivity.PRODUCT_BRAND));

        // receiveResult delivers the picks to the listing's onActivityResult as though
        // FilterActivity had returned. The listing then asks the server for the filtered products.
        shadowOf(listing).receiveResult(request.intent, Activity.RESULT_OK, picks);
        RecyclerView grid = listing.findViewById(R.id.recyclerview);
        waitFor(() -> grid.getAdapter().getItemCount() == RIVER_PRO_PLUMBING.size());
        ShadowLooper.idleMainLooper();
        List<String> shown = texts(grid);
        assertTrue(shown.contains("uPVC Pipe 6 kgf"));
        // This product is River Agri and Agriculture, so it must drop out of the filtered grid.
        assertFalse(shown.contains("uPVC Pipe 50 mm 4 kgf"));   // River Agri, Agriculture
    }

    @Test
    public void productDetailShowsSizesPagesOfTenSizeFilterAndInfo() {
        startApp();
        ProductListingActivity listing = listing();
        RecyclerView grid = listing.findViewById(R.id.recyclerview);
        // Grid position 0 is uPVC Pipe 6 kgf, the product with more than ten items and an info
        // text.
        ProductDetailActivity detail = openDetail(listing, grid, 0);
        assertEquals("uPVC Pipe 6 kgf", ((TextView) detail.findViewById(R.id.p_name)).getText().toString());
        Spinner sizes = detail.findViewById(R.id.size_spinner);
        // The spinner holds "All" followed by the product's four sizes, so index 2 is the second
        // size, "25".
        assertEquals(5, sizes.getAdapter().getCount());
        assertEquals("All", sizes.getAdapter().getItem(0));
        assertEquals("25", sizes.getAdapter().getItem(2));
        RecyclerView items = detail.findViewById(R.id.recyclerview);
        waitFor(() -> items.getAdapter().getItemCount() == 10);
        List<String> rows = texts(items);
        // Rows come highest item code first, so UP6-40-6 must come before UP6-40-4 in layout
        // order.
        assertTrue(rows.indexOf("UP6-40-6") < rows.indexOf("UP6-40-4"));   // item codes, highest first

        NestedScrollView scroll = detail.findViewById(R.id.nested_scroll_view);
        // Scrolling well past the end reaches the bottom, which loads the next page of ten. Only
        // two items remain, so 10 + 2 = 12.
        scroll.scrollTo(0, 100000);
        ShadowLooper.idleMainLooper();
        assertEquals(12, items.getAdapter().getItemCount());

        // Picking index 2 ("25") reloads the list with only that size's items, three of them.
        sizes.setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals(3, items.getAdapter().getItemCount());

        // menuItem idles first so the menu has been prepared; the info item is visible only when
        // the product has an info text.
        assertTrue(menuItem(detail, R.id.action_info).isVisible());
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_info));
        Intent info = shadowOf(detail).getNextStartedActivity();
        assertEquals(SubCategoryInfoActivity.class.getName(), info.getComponent().getClassName());
        assertTrue(info.getStringExtra("info").startsWith("Supplied in 3 m and 6 m lengths"));

        // uPVC Pipe 50 mm 4 kgf has no info: no info item
        ProductDetailActivity plain = openDetail(listing, grid, 1);
        // Waiting for the single item lets the detail load finish before the menu is read.
        waitFor(() -> ((RecyclerView) plain.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 1);
        assertFalse(menuItem(plain, R.id.action_info).isVisible());
    }

    @Test
    public void searchFromThreeLettersByProductOrBrandNameAndTapOpensDetail() {
        MainActivity main = startApp();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        TextView query = search.findViewById(R.id.search_query);
        RecyclerView results = search.findViewById(R.id.recyclerview);

        // Under three letters no search runs and the list stays empty; nothing is posted, so no
        // idle is needed before the assert.
        query.setText("ta");
        assertEquals(0, results.getAdapter().getItemCount());
        // From three letters, the search matches product names whatever their case: "tank" finds
        // the three tanks.
        query.setText("tank");
        ShadowLooper.idleMainLooper();
        assertEquals(3, results.getAdapter().getItemCount());
        assertTrue(texts(results).containsAll(Arrays.asList("Triple Layer Tank", "Double Layer Tank", "Loft Tank")));
        // A brand name matches too: every one of the 18 River Agri products is listed.
        query.setText("River Agri");   // brand name
        assertEquals(18, results.getAdapter().getItemCount());
        query.setText("xyz");
        ShadowLooper.idleMainLooper();
        // An empty result shows the "No Products found" text instead of rows.
        assertTrue(texts(search.getWindow().getDecorView()).contains("No Products found"));

        query.setText("Loft");
        ShadowLooper.idleMainLooper();
        // The tap goes to the row's search_click view. It starts the detail screen with the
        // Products object as the serializable extra "detail_object".
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search_click).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Loft Tank", ((Products) detail.getSerializableExtra("detail_object")).getName());
    }

    @Test
    public void itemCodeSearchAsksTheServerShowsNoneAndOfflineErrorWithTryAgain() {
        MainActivity main = startApp();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_item_code));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchItemCodeActivity.class.getName(), started.getComponent().getClassName());
        SearchItemCodeActivity search = Robolectric.buildActivity(SearchItemCodeActivity.class, started).setup().get();
        TextView query = search.findViewById(R.id.search_query);
        RecyclerView results = search.findViewById(R.id.recyclerview);
        View screen = search.getWindow().getDecorView();

        // Item codes are looked up on the server, so each query is followed by waitFor and not by
        // a single idle.
        query.setText("NO-SUCH-CODE");
        waitFor(() -> texts(screen).contains("No Products found"));
        query.setText("UP6-20-3");
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper();
        assertTrue(texts(results).contains("uPVC Pipe 6 kgf"));
        // A longer code with the same start finds nothing, so the match is on the whole code, not
        // on a prefix.
        query.setText("UP6-20-39");
        waitFor(() -> results.getAdapter().getItemCount() == 0);
        assertTrue(texts(screen).contains("No Products found"));

        // The real network info is kept so it can be restored for the Try Again step.
        ConnectivityManager cm = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The active network becomes a disconnected Wi-Fi network that is neither connected nor
        // connecting.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        query.setText("LFT-200");
        // Checked without waiting: while offline, the error and the Try Again button show at once.
        assertTrue(texts(screen).containsAll(Arrays.asList("No Connection", "Try Again")));

        // With the network back, Try Again repeats the current query, and LFT-200 finds the Loft
        // Tank.
        shadowOf(cm).setActiveNetworkInfo(online);
        viewShowing(screen, "Try Again").performClick();
        waitFor(() -> texts(screen).contains("Loft Tank"));
    }

    /** The sub-category with more than 20 products, opened with SubCategoryFragment's extras. */
    static ProductListingActivity listing() {
        // These are the extras SubCategoryFragment passes. Sub-category "11" has more than 20
        // products, so paging applies, and an empty image is enough here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListingActivity.class)
                .putExtra("sub_category_id", "11")
                .putExtra("sub_category_name", "uPVC Pressure Pipes")
                .putExtra("sub_category_image", "");
        ProductListingActivity listing = Robolectric.buildActivity(ProductListingActivity.class, intent).setup().get();
        // Idling lets the first page load and bind before the caller reads the grid.
        ShadowLooper.idleMainLooper();
        return listing;
    }

    /** Taps a product's image in the grid and opens the detail screen with the intent it starts. */
    private static ProductDetailActivity openDetail(Activity from, RecyclerView grid, int position) {
        // The row's image view is what starts the detail screen, so it is clicked rather than the
        // row.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return detail;
    }

    /** An item of the screen's toolbar menu, as built by its onCreateOptionsMenu and onPrepareOptionsMenu. */
    private static MenuItem menuItem(Activity activity, int id) {
        // Idling first lets an invalidated menu be rebuilt and prepared before the item's
        // visibility is read.
        ShadowLooper.idleMainLooper();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private static String label(RecyclerView grid, int position) throws Exception {
        LabelImageView image = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image);
        // The label is kept in LabelImageView's private labelText field and is read by reflection.
        // The tests expect "" for a product without the New label.
        Field text = LabelImageView.class.getDeclaredField("labelText");
        text.setAccessible(true);
        return (String) text.get(image);
    }

    /** Taps the row showing the text the way a finger does, for lists with a RecyclerTouchListener. */
    static void tapRow(RecyclerView list, String text) {
        View row = rowShowing(list, text);
        // Row left and top are relative to the list. The point is the row's centre in the list's
        // coordinates, so the list's touch listener finds that child under it.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up 50 ms after a down at the same point reads as a single tap, not a drag or a long
        // press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs whatever the tap posted, such as a fragment swap or a startActivity.
        ShadowLooper.idleMainLooper();
    }

    static View rowShowing(RecyclerView list, String text) {
        // Only children the list has laid out are searched, so the row must be on screen;
        // otherwise this throws with the missing text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View viewShowing(View root, String text) {
        // Depth first, it returns the first shown TextView whose whole text equals the given text,
        // or null when none does.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewShowing(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
