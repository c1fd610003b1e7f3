package com.pelteren.supremepipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelteren.supremepipes.Activity.MainActivity;
import com.pelteren.supremepipes.Helper.DatabaseHandler;

import org.junit.Test;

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
}
