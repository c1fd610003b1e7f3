/*
 * Drives the favourites and new arrivals screens through the launcher that startApp opens. Screens
 * are switched by calling the drawer's selection handler directly. Results are checked both on the
 * shown rows and in DatabaseHandler.getFav. A tap that starts a detail screen only records an
 * intent, so the test builds that screen by hand, pausing the launcher beneath it and resuming it
 * on return. Likes are made from three places: a new arrivals row, the listing grid and the detail
 * screen. The order getFav returns must then match the order favourites shows, newest first.
 */
package com.pelteren.supremepipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.pelteren.supremepipes.Activity.MainActivity;
import com.pelteren.supremepipes.Activity.ProductDetailActivity;
import com.pelteren.supremepipes.Activity.ProductListingActivity;
import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.model.Products;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Favourites and new arrivals, both opened from the drawer. */
public class FavouritesTest extends AppTestBase {

    @Test
    public void likesFromNewArrivalsListingAndDetailAreListedNewestFirstAndRemoved() {
        // The database is taken once and getFav is read from it after each step, so the stored
        // order can be compared with what the screens show.
        MainActivity main = startApp();
        DatabaseHandler db = DatabaseHandler.getInstance(main);
        View screen = main.getWindow().getDecorView();
        openFromDrawer(main, R.id.nav_favourites);
        // Before any like, the favourites screen shows its empty-list text.
        assertTrue(texts(screen).contains("No favourites added"));

        openFromDrawer(main, R.id.nav_new_arrivals);
        RecyclerView newArrivals = main.findViewById(R.id.recyclerview);
        CatalogueTest.rowShowing(newArrivals, "uPVC Pipe 6 kgf").findViewById(R.id.like_button).performClick();
        assertEquals("Added to My Favourites", ShadowToast.getTextOfLatestToast());

        ProductListingActivity listing = CatalogueTest.listing();
        RecyclerView grid = listing.findViewById(R.id.recyclerview);
        CatalogueTest.rowShowing(grid, "uPVC Pipe 63 mm 6 kgf").findViewById(R.id.like_button).performClick();
        CatalogueTest.rowShowing(grid, "uPVC Pipe 75 mm 8 kgf").findViewById(R.id.image).performClick();
        // Robolectric does not start an activity on its own when one is started, so the detail is
        // built from the intent the listing's tap recorded.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                shadowOf(listing).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.like_button).performClick();
        // The likes were made in the order 6 kgf, 63 mm, 75 mm, so newest first gives the reverse:
        // 75 mm, 63 mm, 6 kgf.
        assertEquals(Arrays.asList("uPVC Pipe 75 mm 8 kgf", "uPVC Pipe 63 mm 6 kgf", "uPVC Pipe 6 kgf"), names(db.getFav()));

        openFromDrawer(main, R.id.nav_favourites);
        RecyclerView favourites = main.findViewById(R.id.recyclerview);
        // All three likes, made on three different screens, appear together on one list.
        assertEquals(3, favourites.getAdapter().getItemCount());
        List<String> shown = texts(favourites);
        assertTrue(shown.indexOf("uPVC Pipe 75 mm 8 kgf") < shown.indexOf("uPVC Pipe 63 mm 6 kgf"));
        assertTrue(shown.indexOf("uPVC Pipe 63 mm 6 kgf") < shown.indexOf("uPVC Pipe 6 kgf"));

        ProductDetailActivity opened = openDetail(favourites, "uPVC Pipe 75 mm 8 kgf");
        // Tapping the like button again on an already liked product removes it from favourites.
        opened.findViewById(R.id.like_button).performClick();
        back(opened);
        // The list is looked up again because the favourites screen may have rebuilt its view when
        // the launcher resumed.
        favourites = main.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("uPVC Pipe 63 mm 6 kgf", "uPVC Pipe 6 kgf"), names(db.getFav()));
        assertEquals(2, favourites.getAdapter().getItemCount());
        assertFalse(texts(favourites).contains("uPVC Pipe 75 mm 8 kgf"));

        // Each pass taps the row now at position 0, so left goes 1 then 0, and both the adapter
        // and the database must shrink by one each time.
        for (int left = 1; left >= 0; left--) {
            favourites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_button).performClick();
            // Idling runs any work the tap posted to the main looper before the counts are read.
            ShadowLooper.idleMainLooper();
            assertEquals(left, favourites.getAdapter().getItemCount());
            assertEquals(left, db.getFav().size());
        }
        assertTrue(texts(screen).contains("No favourites added"));
    }

    @Test
    public void newArrivalsListsTheProductsMarkedNew() {
        MainActivity main = startApp();
        openFromDrawer(main, R.id.nav_new_arrivals);
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        // Six rows are expected, one for each product the server marks as new.
        assertEquals(6, grid.getAdapter().getItemCount());
        List<String> shown = texts(grid);
        assertTrue(shown.containsAll(Arrays.asList("uPVC Pipe 6 kgf", "uPVC Pipe 50 mm 4 kgf")));

        ProductDetailActivity detail = openDetail(grid, "uPVC Pipe 6 kgf");
        detail.findViewById(R.id.like_button).performClick();
        back(detail);
        // The row is looked up again after return. Its heart turning red shows that the list
        // picked up a like made on another screen.
        View like = CatalogueTest.rowShowing(main.findViewById(R.id.recyclerview), "uPVC Pipe 6 kgf")
                .findViewById(R.id.like_button);
        // The like button is a ViewGroup whose first child is the ImageView holding the heart.
        Drawable heart = ((ImageView) ((ViewGroup) like).getChildAt(0)).getDrawable();
        assertEquals(R.drawable.ic_fav_red, shadowOf(heart).getCreatedFromResId());
    }

    /** Taps the product's image, as a person opens its detail, with the launcher paused beneath. */
    private ProductDetailActivity openDetail(RecyclerView list, String name) {
        CatalogueTest.rowShowing(list, name).findViewById(R.id.image).performClick();
        // The launcher is paused before the detail is built, as the system would pause it when
        // another screen covers it; back resumes it.
        launcher.pause();
        return Robolectric.buildActivity(ProductDetailActivity.class,
                shadowOf(launcher.get()).getNextStartedActivity()).setup().get();
    }

    /** Back from the detail: it finishes and the launcher resumes. */
    private void back(ProductDetailActivity detail) {
        // Resuming the launcher is what lets its screen reload, and idling runs the work that
        // reload posts.
        detail.onBackPressed();
        launcher.resume();
        ShadowLooper.idleMainLooper();
    }

    private static void openFromDrawer(MainActivity main, int id) {
        // Calls the handler with the real menu item instead of opening the drawer, then idles so
        // the screen change completes.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(id));
        ShadowLooper.idleMainLooper();
    }

    private static List<String> names(List<Products> products) {
        // Keeps the order getFav returned, so assertions on this list check order as well as
        // content.
        List<String> names = new ArrayList<>();
        for (Products product : products) {
            names.add(product.getName());
        }
        return names;
    }
}
