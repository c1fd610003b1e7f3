/*
 * Loads rows parsed from compact JSON into DatabaseHandler and checks, through its query methods,
 * the rules the screens rest on. These are paging by string offsets, size lists and filters, joins
 * to categories and brands, delta sync by is_updated, title-cased places and the latest modified
 * date. Each test gets a new database, because AppTestBase closes and clears the handler's
 * singleton after every test.
 */
package com.pelteren.supremepipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.model.Categories;
import com.pelteren.supremepipes.model.Distributor;
import com.pelteren.supremepipes.model.ProductItem;
import com.pelteren.supremepipes.model.Products;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The catalogue rules of DatabaseHandler that the listing, detail, search, sync and locator rest on. */
public class DatabaseHandlerTest extends AppTestBase {
    private DatabaseHandler db;

    @Before
    public void openDb() {
        // getInstance returns the process-wide handler, which AppTestBase cleared after the
        // previous test, so this one starts empty.
        db = DatabaseHandler.getInstance(RuntimeEnvironment.getApplication());
    }

    private static <T> ArrayList<T> rows(Class<T> type, String json) {
        // TypeToken.getParameterized builds the ArrayList<T> type at runtime, so Gson creates
        // model objects, not maps. Gson reads this single-quoted JSON with unquoted names because
        // fromJson parses leniently.
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    private static List<String> names(List<Products> products) {
        List<String> names = new ArrayList<>();
        for (Products p : products) {
            names.add(p.getName());
        }
        return names;
    }

    @Test
    public void productsComeTwentyAPageAndItemsTenAPageWithTheSizeFilter() {
        db.insertCategoriesFirstTime(rows(Categories.class,
                "[{catId:'11',catName:'Pressure Pipes',catParentId:'1',catMoreInfo:'Lead-free'}]"));
        // Product 900 is in sub-category 99, which has no category row, and must not show in
        // sub-category 11. Products 101 to 125 are named P1 to P25.
        StringBuilder products = new StringBuilder("[{productId:'900',productName:'Orphan',subCatId:'99'}");
        for (int i = 1; i <= 25; i++) {
            products.append(",{productId:'").append(100 + i).append("',productName:'P").append(i)
                    .append("',subCatId:'11'}");
        }
        db.insertProductsFirstTime(rows(Products.class, products + "]"));
        StringBuilder items = new StringBuilder("[");
        String[] sizes = {"20", "110", "32"};
        for (int i = 1; i <= 12; i++) {
            // Twelve items of product 101, coded I01 to I12, take their size from i % 3: i = 1
            // gives 110, 2 gives 32 and 3 gives 20. So each size is used four times.
            items.append(i > 1 ? "," : "").append("{productId:'101',productItemCode:'I")
                    .append(String.format("%02d", i)).append("',productSizeInMM:'")
                    .append(sizes[i % 3]).append("'}");
        }
        db.insertProductItemsFirstTime(rows(ProductItem.class, items + "]"));

        // Offsets are passed as text. "0" gives the first 20, "20" the remaining 5, and "40" lies
        // past the end.
        List<Products> first = db.getProducts("11", "0");
        List<Products> second = db.getProducts("11", "20");
        assertEquals(20, first.size());
        assertEquals(5, second.size());
        assertTrue(db.getProducts("11", "40").isEmpty());
        // The two pages together hold 25 distinct names, so they neither overlap nor lose a
        // product.
        Set<String> all = new HashSet<>(names(first));
        all.addAll(names(second));
        assertEquals(25, all.size());
        // Each product carries its sub-category's name and info from the category row.
        assertEquals("Pressure Pipes", first.get(0).getSubCatName());
        assertEquals("Lead-free", first.get(0).getSubCatInfo());

        // Distinct sizes sort by number, so "110" comes after "32", although as text it would come
        // first.
        assertEquals(Arrays.asList("20", "32", "110"), db.getProductSize("101").getSizeInMm());
        // "All" skips the size filter and the last argument is the offset. I12, the highest code,
        // comes first, and offset "10" leaves the other two of the twelve items.
        List<ProductItem> page1 = db.getProductItemDetail("101", "All", "product_size_mm", "0");
        assertEquals(10, page1.size());
        assertEquals("I12", page1.get(0).getProductItemCode());
        assertEquals(2, db.getProductItemDetail("101", "All", "product_size_mm", "10").size());
        // Size "110" keeps exactly its four items and no other size.
        List<ProductItem> sized = db.getProductItemDetail("101", "110", "product_size_mm", "0");
        assertEquals(4, sized.size());
        for (ProductItem item : sized) {
            assertEquals("110", item.getProductSizeInMM());
        }
    }

    @Test
    public void searchMatchesProductOrBrandNamesOfProductsWithBrandAndCategory() {
        // Elbow 90 has brand 2, Tee has brand 1, and Elbow 45 has brand 7, which has no brand row.
        db.insertCategoriesFirstTime(rows(Categories.class, "[{catId:'21',catName:'Elbows',catParentId:'2'}]"));
        db.insertBrandsFirstTime(rows(Categories.class,
                "[{brandId:'1',brandName:'River Pro'},{brandId:'2',brandName:'Agri Max'}]"));
        db.insertProductsFirstTime(rows(Products.class, "[{productId:'1',productName:'Elbow 90',subCatId:'21',brandId:'2'},"
                + "{productId:'2',productName:'Tee',subCatId:'21',brandId:'1'},"
                + "{productId:'3',productName:'Elbow 45',subCatId:'21',brandId:'7'}]"));

        // "ELB" matches whatever the case, yet Elbow 45 is left out: without its brand row it is
        // not searchable.
        assertEquals(Arrays.asList("Elbow 90"), names(db.getSearchProducts("ELB")));
        // A brand name also matches, finding the product of River Pro.
        assertEquals(Arrays.asList("Tee"), names(db.getSearchProducts("river")));
        assertTrue(db.getSearchProducts("Elbow 45").isEmpty());
    }

    @Test
    public void deltaSyncInsertsOnIsUpdatedZeroAndUpdatesOnOtherValues() {
        // An is_updated of "0" inserts a row; any other value updates the row with the same id.
        // Category 2 arrives with "1" but has no row, so nothing is added and the count stays 1.
        db.insertCategories(rows(Categories.class, "[{catId:'1',catName:'Pipes',catParentId:'0',is_updated:'0'}]"));
        db.insertCategories(rows(Categories.class, "[{catId:'1',catName:'Pipes and Tubes',catParentId:'0',is_updated:'1'},"
                + "{catId:'2',catName:'Ghost',catParentId:'0',is_updated:'1'}]"));
        assertEquals(1, db.getCategories().size());
        assertEquals("Pipes and Tubes", db.getCategories().get(0).getCatName());

        db.insertBrands(rows(Categories.class, "[{brandId:'1',brandName:'River',is_updated:'0'}]"));
        db.insertBrands(rows(Categories.class, "[{brandId:'1',brandName:'Delta',is_updated:'1'}]"));
        db.insertProducts(rows(Products.class, "[{productId:'5',productName:'Pipe',subCatId:'1',brandId:'1',is_updated:'0'}]"));
        // Product 5 is updated with "2" and product 6 is inserted with "0". Searching by the
        // renamed brand finds both, and the old brand name finds nothing.
        db.insertProducts(rows(Products.class, "[{productId:'5',productName:'Pipe 6 kgf',subCatId:'1',brandId:'1',is_updated:'2'},"
                + "{productId:'6',productName:'Tank',subCatId:'1',brandId:'1',is_updated:'0'}]"));
        assertEquals(Arrays.asList("Pipe 6 kgf", "Tank"), names(db.getSearchProducts("delta")));
        assertTrue(db.getSearchProducts("river").isEmpty());

        db.insertProductItems(rows(ProductItem.class, "[{productId:'5',productItemCode:'A1',productSizeInMM:'20',is_updated:'0'}]"));
        // The item is updated in place: only size 25 remains, with no row left at 20.
        db.insertProductItems(rows(ProductItem.class, "[{productId:'5',productItemCode:'A1',productSizeInMM:'25',is_updated:'1'}]"));
        assertEquals(Arrays.asList("25"), db.getProductSize("5").getSizeInMm());

        db.insertDistributor(rows(Distributor.class, "[{distributorId:'1',distributorName:'Old Name',"
                + "country:'India',state:'Goa',district:'Panaji',is_updated:'0'}]"));
        db.insertDistributor(rows(Distributor.class, "[{distributorId:'1',distributorName:'New Name',"
                + "country:'India',state:'Goa',district:'Panaji',is_updated:'1'}]"));
        // The update replaced the distributor, so one row remains, with the new name.
        List<Distributor> distributors = db.getDistributors("Panaji");
        assertEquals(1, distributors.size());
        assertEquals("New Name", distributors.get(0).getDistributorName());
    }

    @Test
    public void distributorPlacesAreStoredTitleCased() {
        // Both rows spell the same places in different cases. Stored title-cased, with a capital
        // after a hyphen and the digit kept, they collapse to one distinct value each.
        db.insertDistributorFirstTime(rows(Distributor.class, "[{distributorId:'1',distributorName:'A',"
                + "country:'INDIA',state:'uttar-pradesh',district:'NEW DELHI 2'},"
                + "{distributorId:'2',distributorName:'B',country:'india',state:'UTTAR-PRADESH',district:'new delhi 2'}]"));

        // Country, state and city lists hold distinct values, so the two distributors give one
        // entry per level.
        assertEquals(Arrays.asList("India"), db.getCountry());
        assertEquals(Arrays.asList("Uttar-Pradesh"), db.getState("India"));
        assertEquals(Arrays.asList("New Delhi 2"), db.getCity("Uttar-Pradesh"));
        assertEquals(2, db.getDistributors("New Delhi 2").size());
    }

    @Test
    public void lastModifiedDateIsZeroForAnEmptyTableElseTheLatest() {
        // An empty table gives the text "0", not null.
        assertEquals("0", db.getLastModifiredDate(DatabaseHandler.TABLE_NAME_PRODUCT));
        db.insertProductsFirstTime(rows(Products.class, "[{productId:'1',last_modified:'2024-02-15 09:30:00'},"
                + "{productId:'2',last_modified:'2024-01-10 10:00:00'}]"));
        // The later timestamp is returned although its row came first, so the result is the latest
        // value, not the last row inserted.
        assertEquals("2024-02-15 09:30:00", db.getLastModifiredDate(DatabaseHandler.TABLE_NAME_PRODUCT));
    }
}
