/*
 * Keeps an on-device SQLite copy of a catalogue (categories, brands, products, product item
 * variants, distributors), together with notifications, the user's favourites and a cart, and
 * answers list, search, filter and count queries from it. Most methods reach the database through
 * the static sInstance, so getInstance must have been called before them. Catalogue rows arrive as
 * model lists. The *FirstTime methods insert every row as new, which relies on resetTables having
 * emptied the master tables, since none of them has a unique key. The plain insert methods instead
 * choose insert or update for each row from its is_updated flag. Read methods walk cursors into
 * fresh model objects, and distributor place names are title-cased when written and again when
 * countries and states are read.
 */
package com.pelteren.supremepipes.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.pelteren.supremepipes.model.Categories;
import com.pelteren.supremepipes.model.Distributor;
import com.pelteren.supremepipes.model.NotificationMaster;
import com.pelteren.supremepipes.model.Product;
import com.pelteren.supremepipes.model.ProductItem;
import com.pelteren.supremepipes.model.Products;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * As a SQLiteOpenHelper, the framework opens the file lazily on the first getReadableDatabase or
 * getWritableDatabase call, runs onCreate for a new file and runs onUpgrade when the stored
 * version is lower than DATABASE_VERSION.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String LOGCAT = null;

    /**
     * Raising this runs onUpgrade on existing installs, but onUpgrade only rebuilds when the
     * stored version is below 10, so a schema change meant for installs already at 10 or later
     * needs its own branch there.
     */
    private static final int DATABASE_VERSION = 12;
    /**
     * The on-disk file name; changing it makes the helper create and use a new, empty database.
     */
    private static final String DATABASE_NAME = "supreme_pipe_db";


    /**
     * Log or request TAG
     */
    public static final String TAG = "DatabaseHandler";
    /**
     * Set once by getInstance and read by nearly every instance method, so even an object built
     * with the public constructor works on the singleton's connection and needs getInstance to
     * have run first.
     */
    private static DatabaseHandler sInstance;
    /**
     * Replaced with a new list on each getFav call and returned to the caller, so a list handed
     * out earlier is not modified by later calls.
     */
    ArrayList<Products> mFavList;
    /**
     * Same pattern as mFavList, rebuilt by each getCartItems call.
     */
    ArrayList<Products> mCartList;


    /**
     * Database table name
     */
    public static final String TABLE_NAME_CATEGORY = "category_master";
    /**
     * These names are used in DROP, DELETE and SELECT statements, while the CREATE strings spell
     * the same names literally, so renaming a table means changing both places.
     */
    public static final String TABLE_NAME_PRODUCT = "product_master";
    public static final String TABLE_NAME_PRODUCT_ITEM_MAP = "product_item_map";
    public static final String TABLE_NAME_BRAND = "brand_master";
    public static final String TABLE_NAME_DISTRIBUTOR = "distributor";
    private static final String TABLE_NAME_NOTIFICATIONS = "notification_master";
    public static final String TABLE_MY_FAVOURITIES = "my_favourites";
    public static final String TABLE_MY_CART = "my_cart";
    ////create table for distributor
    private static final String CREATE_TABLE_FOR_DISTRIBUTOR = "CREATE TABLE distributor(distributorId TEXT,distributor_name TEXT, distributor_address TEXT, contact_person TEXT, contact_no TEXT, email_id TEXT, distributor_state TEXT, area_serving TEXT ,date_added datetime,updated_date datetime,last_modified datetime,status TEXT,is_updated INTEGER,distributor_country TEXT)";
    ///CREATE TABLE FOR BRAND
    private static final String CREATE_TABLE_FOR_BRAND = "CREATE TABLE brand_master(brand_id TEXT, brand_name TEXT,date_added datetime,updated_date datetime,last_modified datetime,status TEXT,is_updated INTEGER)";
    ///CREATE TABLE FOR CATEGORY
    private static final String CREATE_TABLE_FOR_CATEGORY = "CREATE TABLE category_master(category_id TEXT,category_parent_id TEXT, category_name TEXT,category_sub_name TEXT, category_image TEXT, category_more_info TEXT, category_order TEXT,date_added datetime,updated_date datetime,last_modified datetime,status TEXT,is_updated INTEGER)";
    ///CREATE TABLE FOT PRODUCT
    private static final String CREATE_TABLE_FOR_PRODUCTS = "CREATE TABLE product_master(product_id TEXT,product_name TEXT, product_image TEXT,product_more_info TEXT, category_id TEXT, sub_category_id TEXT, brand_id TEXT, product_technical_name TEXT, new_arrival_status TEXT, product_type TEXT,date_added datetime,updated_date datetime,last_modified datetime,status TEXT,is_updated INTEGER)";
    ///CREATE TABLE FOR PRODUCT ITEM
    private static final String CREATE_TABLE_FOR_PRODUCT_ITEM_MAP = "CREATE TABLE product_item_map(product_id TEXT,product_item_code TEXT, product_length TEXT,product_size_Ltrs TEXT, product_size_mm TEXT, product_size_inch TEXT, schedule TEXT, socket_type TEXT, pressure_class_Kg TEXT, nominal_ring_stiffness TEXT, product_box_qty TEXT, material_gread TEXT, diameter_meter TEXT, combinations TEXT, inlet_outlet_sizes TEXT, recommended_users TEXT, discharge_LPM TEXT, d1 TEXT, d2 TEXT, d3 TEXT, length_H TEXT, height_m TEXT, dimensions_L TEXT, dimensions_D TEXT, dimensions_W TEXT, dimensions_H TEXT, dimensions_ID TEXT,date_added datetime,updated_date datetime,last_modified datetime,status TEXT,is_updated INTEGER)";
    ///createtable for notification
    private static final String TABLE_FOR_NOTIFICATIONS = "CREATE TABLE notification_master(notification_id TEXT,message TEXT, push_type TEXT,product_image TEXT, datetime TEXT, with_image TEXT, status TEXT)";

    /**
     * Passes a null cursor factory so the default cursors are used; building an object here does
     * not set sInstance.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so two threads calling at once still create a single helper; the application
     * context keeps the helper from holding on to an Activity.
     */
    public static synchronized DatabaseHandler getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DatabaseHandler(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * fav_id only grows under AUTOINCREMENT, which getFav relies on to list the newest favourites
     * first; product_id has no unique constraint, so the same product can be stored more than
     * once.
     */
    String MY_FAV = "CREATE TABLE my_favourites( fav_id INTEGER PRIMARY KEY AUTOINCREMENT, product_name TEXT, sub_category_name TEXT, colour TEXT, description TEXT, dimension TEXT, image_path TEXT, product_id TEXT, sub_category_id TEXT, product_type_id TEXT, created_at datetime)";
    /**
     * getCartItems and getCartDataInJson read this table by column position (0 my_cart_id, 1
     * distributor_code, 2 product_name, 3 product_item_code, 4 product_url, 5 product_id, 6
     * quantity, 7 sub_cat_name), so adding or reordering columns before status shifts what they
     * read.
     */
    String MY_CART = "CREATE TABLE my_cart( my_cart_id INTEGER PRIMARY KEY AUTOINCREMENT,distributor_code TEXT, product_name TEXT, product_item_code TEXT, product_url TEXT, product_id TEXT, quantity INTEGER,sub_cat_name TEXT, status INTEGER)";

    /**
     * Runs only when the database file is created and builds all eight tables; apart from the
     * favourites and cart ids none has a key, so duplicate catalogue rows are possible unless
     * callers prevent them.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL(MY_FAV);
        sqLiteDatabase.execSQL(MY_CART);

        sqLiteDatabase.execSQL(CREATE_TABLE_FOR_CATEGORY);
        //TABLE FOR PRODUCTS
        sqLiteDatabase.execSQL(CREATE_TABLE_FOR_PRODUCTS);
        //TABLE FOR PRODUCT ITEM
        sqLiteDatabase.execSQL(CREATE_TABLE_FOR_PRODUCT_ITEM_MAP);
        //TABLE FOR BRANDS
        sqLiteDatabase.execSQL(CREATE_TABLE_FOR_BRAND);
        //TABLE FOR DISTRIBUTOR
        sqLiteDatabase.execSQL(CREATE_TABLE_FOR_DISTRIBUTOR);
        //TABLE FOR NOTIFICATIONS
        sqLiteDatabase.execSQL(TABLE_FOR_NOTIFICATIONS);
    }

    /**
     * Upgrades from version 10 or 11 to 12 change nothing. From any version below 10, every table
     * is dropped and rebuilt, which also discards saved favourites, cart rows and notifications.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop old tables...
        if (oldVersion < 10) {
            // IF EXISTS keeps the drop from failing when an older schema never had one of these
            // tables.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MY_FAVOURITIES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MY_CART);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_CATEGORY);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_BRAND);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_PRODUCT);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_PRODUCT_ITEM_MAP);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_DISTRIBUTOR);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_NOTIFICATIONS);
            // Create new tables...
            db.execSQL(MY_FAV);
            db.execSQL(MY_CART);
            db.execSQL(CREATE_TABLE_FOR_CATEGORY);
            db.execSQL(CREATE_TABLE_FOR_PRODUCTS);
            db.execSQL(CREATE_TABLE_FOR_PRODUCT_ITEM_MAP);
            db.execSQL(CREATE_TABLE_FOR_BRAND);
            db.execSQL(CREATE_TABLE_FOR_DISTRIBUTOR);
            db.execSQL(TABLE_FOR_NOTIFICATIONS);
        }
    }

    ///////////////////////////RESET DATABASE FOR FIRST SYNC///////////////////////////////////////////////
    public void resetTables() {
        // Empties the five catalogue tables and keeps favourites, cart and notifications. This
        // matters before the *FirstTime inserts because they add rows without checking for
        // existing ones.
        SQLiteDatabase db = sInstance.getWritableDatabase();
        db.delete(TABLE_NAME_BRAND, null, null);
        db.delete(TABLE_NAME_PRODUCT_ITEM_MAP, null, null);
        db.delete(TABLE_NAME_PRODUCT, null, null);
        db.delete(TABLE_NAME_CATEGORY, null, null);
        db.delete(TABLE_NAME_DISTRIBUTOR, null, null);
    }

    /**
     * Deletes every cart row whatever its status, then closes the database; as the connection
     * belongs to the shared helper, the next getReadableDatabase or getWritableDatabase call opens
     * it again.
     */
    public void deleteCart() {
        SQLiteDatabase db = sInstance.getWritableDatabase();
        db.execSQL("delete from " + TABLE_MY_CART);
        db.close();
    }

    /////////////////////////////////////////MY FAVOURITE///////////////////////////////////////////////////
    private String getDateTime() {
        // Gives local time as zero-padded year-month-day then 24-hour clock, so values of this
        // form sort correctly as text; the digits follow the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Adds a favourite row with no existence check, so a second call for the same product stores a
     * duplicate; getFavExist then returns 2 and removeFav deletes both. Any exception is caught
     * and only its cause is logged, so a failed add is silent to the caller.
     */
    public void addToFav(Products favProducts) {
        try {
            SQLiteDatabase db = sInstance.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("product_name", favProducts.getName()); // get name
            values.put("sub_category_name", favProducts.getSubCatName());
            values.put("image_path", favProducts.getProductImage());
            values.put("product_id", favProducts.getProductId());
            values.put("sub_category_id", favProducts.getSubCatId());
            values.put("product_type_id", favProducts.getProductType());
            // Stores epoch milliseconds as an integer; the declared datetime type has numeric
            // affinity, so SQLite keeps it as a number.
            values.put("created_at", System.currentTimeMillis());

            Log.d("Values", "" + values);

            // Inserting Row
            db.insert(TABLE_MY_FAVOURITIES, null, values);

        } catch (Exception e) {
            Log.d("add fav", "" + e.getCause());
        }
    }

    /**
     * Counts every cart row regardless of status, whereas getCartItems lists only status 0 rows;
     * rows added by addToCart carry status 0 and so count in both.
     */
    public Integer getCartCount() {
        String countQuery = "SELECT COUNT(*) FROM " + TABLE_MY_CART;
        SQLiteDatabase db = sInstance.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        Integer cartCount = 0;
        // COUNT(*) always returns exactly one row, so an empty cart yields 0 rather than an empty
        // cursor.
        if (cursor.moveToFirst()) {
            cartCount = cursor.getInt(0);
        }
        cursor.close();
        return cartCount;
    }


    /**
     * Always inserts a new row and never merges quantities. checkItemExist lets a caller choose
     * updateQuantity instead; otherwise two rows share one item code, and getProductQuantity,
     * updateQuantity and removeProductItem then act on them through that shared code.
     */
    public void addToCart(Products cartProduct) {
        try {
            SQLiteDatabase db = sInstance.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("product_name", cartProduct.getName()); // get name
            values.put("product_url", cartProduct.getProductImage());
            values.put("product_id", cartProduct.getProductId());
            values.put("quantity", cartProduct.getProductQuantity());
            values.put("product_item_code", cartProduct.getProductItemCode());
            values.put("distributor_code", cartProduct.getDistId());
            values.put("sub_cat_name", cartProduct.getSubCatName());
            // Status 0 is the value getCartItems filters on, so a row with any other status would
            // stay in the count and the JSON export but not appear in the cart list.
            values.put("status", 0);

            // Inserting Row
            db.insert(TABLE_MY_CART, null, values);

        } catch (Exception e) {
            Log.d("add to cart", "" + e.getCause());
        }
    }

    /**
     * True when at least one cart row has this item code; it opens the database through this
     * object rather than through sInstance.
     */
    public Boolean checkItemExist(String productItemCode) {
        Log.d("code", productItemCode);
        String selectQuery = "SELECT  * FROM " + TABLE_MY_CART + " WHERE product_item_code  = ?";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{productItemCode});
        // The move result is ignored; getCount alone decides the answer, so an empty cursor yields
        // false.
        cursor.moveToFirst();
        Boolean status = false;
        if (cursor.getCount() > 0) {
            status = true;
        }
        cursor.close();
        Log.d("status", "" + status);
        return status;
    }

    /**
     * Returns 0 when the code is not in the cart; if duplicates exist, the first row SQLite
     * returns supplies the quantity.
     */
    public Integer getProductQuantity(String itemCode) {
        Log.d("code", itemCode);
        String selectQuery = "SELECT quantity FROM " + TABLE_MY_CART + " WHERE product_item_code  = ?";
        Log.d("query", selectQuery);
        SQLiteDatabase db = sInstance.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{itemCode});
        Integer qty = 0;
        if (cursor.moveToFirst()) {
            qty = cursor.getInt(0);
        }
        cursor.close();
        Log.d("qty", "" + qty);
        return qty;
    }

    /**
     * Deletes every cart row with this code and reports whether any row went. String.valueOf turns
     * a null code into the text "null", so a null matches only rows holding that text.
     */
    public boolean removeProductItem(String itemCode) {
        boolean result = false;

        String query = "product_item_code = ?";

        SQLiteDatabase db = sInstance.getWritableDatabase();

        int rowsDeleted = db.delete(TABLE_MY_CART, query, new String[]{String.valueOf(itemCode)});
        if (rowsDeleted > 0)
            result = true;

        return result;
    }

    /**
     * Deletes all favourite rows for the product, duplicates included, and reports true when at
     * least one was removed.
     */
    public boolean removeFav(String productId) {
        boolean result = false;
        String query = "product_id = ?";
        SQLiteDatabase db = sInstance.getWritableDatabase();

        int rowsDeleted = db.delete(TABLE_MY_FAVOURITIES, query, new String[]{productId});
        if (rowsDeleted > 0)
            result = true;
        return result;
    }

    /**
     * Reads favourites in two passes: first every fav_id newest first, then one query per id for
     * its columns, so n favourites take n+1 queries. An exception is logged and the list built so
     * far is returned.
     */
    public ArrayList<Products> getFav() {
        try {
            mFavList = new ArrayList<>();
            List<Integer> fawIds = new ArrayList<>();

            SQLiteDatabase db = sInstance.getReadableDatabase();
            // Ordering by the autoincrement id puts the most recently added favourite first, e.g.
            // ids 3, 2, 1.
            String selectQuery = "SELECT fav_id FROM " + TABLE_MY_FAVOURITIES + " order by fav_id DESC ";
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    fawIds.add(cursor.getInt(0));
                    Log.d("favId", "" + cursor.getInt(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
            if (!fawIds.isEmpty()) {
                for (int i = 0; i < fawIds.size(); i++) {

                    Products products = new Products();

                    // The id is joined into the SQL text directly; it comes from an INTEGER
                    // column, so it is plain digits.
                    String query = "SELECT product_name,sub_category_name,colour,description, dimension,image_path,product_id,sub_category_id,product_type_id FROM " + TABLE_MY_FAVOURITIES + " where fav_id = " + fawIds.get(i);
                    Log.d("query", query);
                    Cursor cursor1 = db.rawQuery(query, null);

                    // fav_id is the primary key, so this loop sees at most one row; if the row
                    // vanished between the two passes, a Products with null fields is still added.
                    if (cursor1.moveToFirst()) {
                        do {
                            products.setName(cursor1.getString(0));
                            products.setSubCatName(cursor1.getString(1));
                            products.setColour(cursor1.getString(2));
                            products.setDescription(cursor1.getString(3));
                            products.setDimension(cursor1.getString(4));
                            products.setProductImage(cursor1.getString(5));
                            products.setProductId(cursor1.getString(6));
                            products.setSubCatId(cursor1.getString(7));
                            products.setProductType(cursor1.getString(8));
                        } while (cursor1.moveToNext());
                    }
                    cursor1.close();

                    mFavList.add(products);
                }
            }

        } catch (Exception e) {
            Log.d("image ", "" + e);
        }

        return mFavList;
    }

    /**
     * Returns how many favourite rows hold the product, which exceeds 1 after duplicate adds, so
     * any value above 0 means favourited; rawQuery rejects a null id with an
     * IllegalArgumentException.
     */
    public int getFavExist(String id) {
        String selectQuery = "SELECT  * FROM " + TABLE_MY_FAVOURITIES + " where product_id = ?";
        SQLiteDatabase db = sInstance.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{id});

        // getCount runs the query to the end to count rows without moving the cursor.
        int count = cursor.getCount();
        cursor.close();


        return count;
    }

    /**
     * Lists cart rows with status 0 in SQLite's row order, building each Products from fixed
     * column positions; an exception is logged and the rows read so far are returned.
     */
    public ArrayList<Products> getCartItems(String distId) {
        try {
            mCartList = new ArrayList<>();

            SQLiteDatabase db = sInstance.getWritableDatabase();
            String selectQuery = "SELECT * FROM " + TABLE_MY_CART + " WHERE status = 0 ";
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    Products products = new Products();
                    // Position 0 is my_cart_id and is skipped; position 1 is distributor_code,
                    // stored as the distributor id.
                    products.setDistId(cursor.getString(1));
                    products.setProductName(cursor.getString(2));
                    products.setProductItemCode(cursor.getString(3));
                    products.setProductImage(cursor.getString(4));
                    products.setProductId(cursor.getString(5));
                    // Quantity is the only value read as an int; every other column is read as
                    // text.
                    products.setProductQuantity(cursor.getInt(6));
                    products.setSubCatName(cursor.getString(7));

                    mCartList.add(products);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            Log.d("Cart Error:", "" + e);
        }
        return mCartList;
    }

    /**
     * Serialises every cart row, whatever its status, to a JSON array of objects with
     * productItemCode, productId and quantity, all as strings; an empty cart gives []. It then
     * closes the shared database, as deleteCart does.
     */
    public String getCartDataInJson() {
        List<Map<String, String>> listdata = new ArrayList<>();
        Map<String, String> cartItems;

        String selectQuery = "SELECT  * FROM " + TABLE_MY_CART;
        SQLiteDatabase db = sInstance.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                cartItems = new HashMap<>();
                cartItems.put("productItemCode", cursor.getString(3));
                cartItems.put("productId", cursor.getString(5));
                // getString on the integer quantity yields its decimal text, so a quantity of 3
                // appears in the JSON as "3" rather than 3.
                cartItems.put("quantity", cursor.getString(6));

                listdata.add(cartItems);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        Gson gson = new GsonBuilder().create();
        // One row gives output such as [{"productItemCode":"A1","productId":"7","quantity":"3"}],
        // with key order set by the HashMap.
        return gson.toJson(listdata);

    }

    /**
     * Sets the quantity on every row with this item code; when no row matches, nothing changes and
     * no signal is returned.
     */
    public void updateQuantity(String productItemCode, int quantity) {
        SQLiteDatabase db = sInstance.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("quantity", quantity);

        db.update(TABLE_MY_CART, values, "product_item_code = ?", new String[]{String.valueOf(productItemCode)});
    }

    //////////////////////////////////////////READ FROM MASTER TABLES/////////////////////////////////////////////
    //// method for get categories

    public ArrayList<Categories> getCategories() {
        // Returns top-level categories. The literal 0 is compared against a TEXT column, so SQLite
        // treats it as the text '0' and only rows whose parent id is exactly that text qualify. No
        // ORDER BY is given, so the order follows SQLite's row order.
        ArrayList<Categories> categoriesData = new ArrayList<>();
        SQLiteDatabase db = sInstance.getReadableDatabase();
        String selectquery = "SELECT * FROM " + TABLE_NAME_CATEGORY + " WHERE  category_parent_id = 0 ";
        Cursor curser = db.rawQuery(selectquery, null);
        if (curser.moveToFirst()) {
            do {
                Categories categories = new Categories();
                // Columns are looked up by name, so the column order of SELECT * does not matter
                // here, unlike in the cart readers.
                categories.setCatId(curser.getString(curser.getColumnIndex("category_id")));
                categories.setCatName(curser.getString(curser.getColumnIndex("category_name")));
                categories.setCatImage(curser.getString(curser.getColumnIndex("category_image")));
                // The description shown for a category comes from category_sub_name;
                // category_more_info is not read here.
                categories.setCatDescription(curser.getString(curser.getColumnIndex("category_sub_name")));

                categoriesData.add(categories);
            } while (curser.moveToNext());
        }
        curser.close();

        return categoriesData;
    }

    // method for get sub categories
    public ArrayList<Categories> getSubCategories(String catId) {
        // Returns the children of catId; the id is bound as text, so it must match the stored
        // parent id exactly.
        ArrayList<Categories> subCategoriesData = new ArrayList<>();
        SQLiteDatabase db = sInstance.getReadableDatabase();
        // category_order is TEXT, so this sorts as text: orders "1", "10", "2" come back in that
        // sequence, not numerically.
        String selectquery = "SELECT * FROM " + TABLE_NAME_CATEGORY + " WHERE  category_parent_id = ? ORDER BY category_order";
        Cursor curser = db.rawQuery(selectquery, new String[]{catId});
        if (curser.moveToFirst()) {
            do {
                Categories categories = new Categories();
                categories.setSubCatId(curser.getString(curser.getColumnIndex("category_id")));
                categories.setSubCatName(curser.getString(curser.getColumnIndex("category_name")));
                categories.setSubCatImage(curser.getString(curser.getColumnIndex("category_image")));
                categories.setSubCatDescription(curser.getString(curser.getColumnIndex("category_sub_name")));

                subCategoriesData.add(categories);
            } while (curser.moveToNext());
        }
        curser.close();

        return subCategoriesData;
    }

    ///// method for get products
    public ArrayList<Products> getProducts(String subCatId, String offset) {
        // Returns one page of up to 20 products of a sub-category, joined with that sub-category's
        // row for its name and more-info text. offset is the number of rows to skip, e.g. "40"
        // gives the 41st to 60th matches.
        ArrayList<Products> productData = new ArrayList<>();
        SQLiteDatabase db = sInstance.getReadableDatabase();
        // There is no ORDER BY, so page boundaries follow SQLite's row order. A product whose
        // sub_category_id has no category row is left out by the join, and a category id stored
        // twice returns the product twice.
        String selectquery = "SELECT mm.product_id,mm.sub_category_id,mm.product_technical_name,mm.new_arrival_status,cm.category_name,cm.category_more_info,mm.product_name,mm.product_image, mm.brand_id,mm.product_type FROM " + TABLE_NAME_PRODUCT + " AS mm, " + TABLE_NAME_CATEGORY + " As cm WHERE mm.sub_category_id = ? AND mm.sub_category_id = cm.category_id LIMIT 20 OFFSET ?";
        Cursor curser = db.rawQuery(selectquery, new String[]{subCatId, offset});
        if (curser.moveToFirst()) {
            do {
                Products products = new Products();
                products.setProductId(curser.getString(curser.getColumnIndex("product_id")));
                products.setName(curser.getString(curser.getColumnIndex("product_name")));
                products.setProductImage(curser.getString(curser.getColumnIndex("product_image")));
                products.setSubCatId(curser.getString(curser.getColumnIndex("sub_category_id")));
                products.setSubCatName(curser.getString(curser.getColumnIndex("category_name")));
                products.setProdTechName(curser.getString(curser.getColumnIndex("product_technical_name")));
                products.setProductType(curser.getString(curser.getColumnIndex("product_type")));
                products.setNewArrivalStatus(curser.getString(curser.getColumnIndex("new_arrival_status")));
                products.setBrandId(curser.getString(curser.getColumnIndex("brand_id")));
                products.setSubCatInfo(curser.getString(curser.getColumnIndex("category_more_info")));

                productData.add(products);
            } while (curser.moveToNext());
        }
        curser.close();

        return productData;
    }

    // method for get new products
    public ArrayList<Products> getNewArrivalProducts() {
        // Returns all products flagged as new arrivals, without paging; the TEXT column is
        // compared with 1 as the text '1', so only that exact flag value qualifies.
        ArrayList<Products> productData = new ArrayList<>();
        SQLiteDatabase db = sInstance.getReadableDatabase();
        String selectquery = "SELECT mm.product_id,mm.sub_category_id,mm.product_technical_name,cm.category_name,mm.product_name,mm.product_image,mm.brand_id,mm.product_type FROM " + TABLE_NAME_PRODUCT + " AS mm, " + TABLE_NAME_CATEGORY + " As cm WHERE mm.new_arrival_status = 1 AND mm.sub_category_id = cm.category_id";
        Cursor curser = db.rawQuery(selectquery, null);
        if (curser.moveToFirst()) {
            do {
                Products products = new Products();
                products.setProductId(curser.getString(curser.getColumnIndex("product_id")));
                products.setName(curser.getString(curser.getColumnIndex("product_name")));
                products.setProductImage(curser.getString(curser.getColumnIndex("product_image")));
                products.setSubCatId(curser.getString(curser.getColumnIndex("sub_category_id")));
                products.setSubCatName(curser.getString(curser.getColumnIndex("category_name")));
                products.setProdTechName(curser.getString(curser.getColumnIndex("product_technical_name")));
                products.setProductType(curser.getString(curser.getColumnIndex("product_type")));
                products.setBrandId(curser.getString(curser.getColumnIndex("brand_id")));

                productData.add(products);
            } while (curser.moveToNext());
        }
        curser.close();

        return productData;
    }

    // method for search products by product or brand name
    public ArrayList<Products> getSearchProducts(String searchKeyword) {
        // Searches products whose name or brand name contains the keyword, joining category and
        // brand rows; because the join is inner, a product with no matching brand or category row
        // never appears.
        ArrayList<Products> productData = new ArrayList<>();
        SQLiteDatabase db = sInstance.getReadableDatabase();
        // GROUP BY product_id folds the extra rows produced when a brand or category id occurs
        // more than once in its table, keeping one row per product.
        String selectquery = "SELECT mm.product_id,mm.sub_category_id,mm.product_technical_name,cm.category_name,mm.product_name,mm.product_image, mm.brand_id,mm.product_type FROM " + TABLE_NAME_PRODUCT + " AS mm, " + TABLE_NAME_CATEGORY + " As cm, " + TABLE_NAME_BRAND + " AS bm WHERE mm.brand_id = bm.brand_id And cm.category_id = mm.sub_category_id " + "And (mm.product_name LIKE ? OR bm.brand_name LIKE ? )" + "GROUP BY mm.product_id";
        // Wrapping in % makes this a contains match, e.g. "pvc" becomes "%pvc%" and finds "PVC
        // Pipe" because LIKE ignores ASCII case; a % or _ in the keyword acts as a wildcard.
        String likeKeyword = "%" + searchKeyword + "%";
        Cursor curser = db.rawQuery(selectquery, new String[]{likeKeyword, likeKeyword});
        if (curser.moveToFirst()) {
            do {
                Products products = new Products();
                products.setProductId(curser.getString(curser.getColumnIndex("product_id")));
                products.setName(curser.getString(curser.getColumnIndex("product_name")));
                products.setProductImage(curser.getString(curser.getColumnIndex("product_image")));
                products.setSubCatId(curser.getString(curser.getColumnIndex("sub_category_id")));
                products.setSubCatName(curser.getString(curser.getColumnIndex("category_name")));
                products.setProdTechName(curser.getString(curser.getColumnIndex("product_technical_name")));
                products.setProductType(curser.getString(curser.getColumnIndex("product_type")));
                products.setBrandId(curser.getString(curser.getColumnIndex("brand_id")));

                productData.add(products);
            } while (curser.moveToNext());
        }
        curser.close();

        return productData;
    }


    /**
     * Collects the distinct non-empty values of size in mm, length and size in litres across one
     * product's items into three lists on one Product; a product with no items gives three empty
     * lists.
     */
    public Product getProductSize(String productId) {
        Product product = new Product();
        ArrayList<String> product_size_mm = new ArrayList<>();
        ArrayList<String> product_size_mtr = new ArrayList<>();
        ArrayList<String> product_size_ltr = new ArrayList<>();
        SQLiteDatabase db = sInstance.getReadableDatabase();
        // "!= ''" also drops NULLs, since a comparison with NULL is never true. "* 1" sorts
        // numerically, e.g. "110", "20", "63" come back as 20, 63, 110, and text with no leading
        // digits counts as 0 and sorts first.
        String selectquery1 = "SELECT product_size_mm FROM " + TABLE_NAME_PRODUCT_ITEM_MAP + " WHERE product_id = ? AND product_size_mm != '' GROUP BY product_size_mm ORDER BY product_size_mm * 1";
        Cursor curser1 = db.rawQuery(selectquery1, new String[]{productId});
        if (curser1.moveToFirst()) {
            do {
                product_size_mm.add(curser1.getString(curser1.getColumnIndex("product_size_mm")));
            } while (curser1.moveToNext());
        }
        curser1.close();
//////////get size in lenth
        String selectquery2 = "SELECT product_length FROM " + TABLE_NAME_PRODUCT_ITEM_MAP + " WHERE product_id = ? AND product_length != '' GROUP BY product_length ORDER BY product_length * 1";
        Cursor curser2 = db.rawQuery(selectquery2, new String[]{productId});
        if (curser2.moveToFirst()) {
            do {
                product_size_mtr.add(curser2.getString(curser2.getColumnIndex("product_length")));
            } while (curser2.moveToNext());
        }
        curser2.close();
        ///////////get size in ltrs////////////
        String selectquery3 = "SELECT product_size_Ltrs FROM " + TABLE_NAME_PRODUCT_ITEM_MAP + " WHERE product_id = ? AND product_size_Ltrs != '' GROUP BY product_size_Ltrs ORDER BY product_size_Ltrs * 1";
        Cursor curser3 = db.rawQuery(selectquery3, new String[]{productId});
        if (curser3.moveToFirst()) {
            do {
                product_size_ltr.add(curser3.getString(curser3.getColumnIndex("product_size_Ltrs")));
            } while (curser3.moveToNext());
        }
        curser3.close();
        product.setSizeInMm(product_size_mm);
        product.setSizeInMtr(product_size_mtr);
        product.setSizeInLtr(product_size_ltr);

        return product;
    }


    /**
     * Returns one page of up to 10 items of a product, ordered by item code descending as text and
     * joined with the product for its more-info text. Filter "All" lists every item; any other
     * value keeps only items whose column named by filterBy equals filter.
     */
    public ArrayList<ProductItem> getProductItemDetail(String productId, String filter, String filterBy, String offset) {
        ArrayList<ProductItem> productItemData = new ArrayList<>();
        SQLiteDatabase db = sInstance.getReadableDatabase();
        // The comparison is case-sensitive, so "all" counts as a filter value; a null filter also
        // counts, and String.valueOf then binds the text "null".
        boolean filtered = !"All".equals(filter);
        // Only filterBy is spliced into the SQL, and quoteIdentifier turns it into a single quoted
        // column name; the filter value itself goes through a placeholder.
        String selectquery1 = "SELECT pim.product_item_code,pim.product_length,pim.length_H,pim.product_size_mm,pim.product_size_inch,pim.schedule,pim.product_box_qty,pim.product_size_Ltrs,pim.socket_type,pim.pressure_class_Kg,pim.nominal_ring_stiffness,pim.material_gread,pim.diameter_meter,pim.discharge_LPM,pim.d1,pim.d2,pim.d3,pim.inlet_outlet_sizes,pim.combinations,pim.recommended_users,pim.dimensions_L,pim.dimensions_W,pim.dimensions_H,pim.dimensions_ID,pim.dimensions_D,pim.height_m,pm.product_more_info FROM " + TABLE_NAME_PRODUCT_ITEM_MAP + " as pim, " + TABLE_NAME_PRODUCT + " as pm WHERE pim.product_id = ? AND pim.product_id = pm.product_id" + (filtered ? " AND pim." + quoteIdentifier(filterBy) + " = ?" : "") + " ORDER BY pim.product_item_code DESC LIMIT 10 OFFSET ?";
        // The argument order must follow the placeholders: product id, then the filter value when
        // present, then the offset.
        String[] selectionArgs = filtered
                ? new String[]{productId, String.valueOf(filter), offset}
                : new String[]{productId, offset};
        Cursor curser1 = db.rawQuery(selectquery1, selectionArgs);
        if (curser1.moveToFirst()) {
            do {
                ProductItem productItem = new ProductItem();
                productItem.setProductItemCode(curser1.getString(curser1.getColumnIndex("product_item_code")));
                productItem.setProductLength(curser1.getString(curser1.getColumnIndex("product_length")));
                productItem.setProductHeightInMM(curser1.getString(curser1.getColumnIndex("length_H")));
                productItem.setProductSizeInMM(curser1.getString(curser1.getColumnIndex("product_size_mm")));
                productItem.setProductSizeInInch(curser1.getString(curser1.getColumnIndex("product_size_inch")));
                productItem.setSchedule(curser1.getString(curser1.getColumnIndex("schedule")));
                productItem.setProductBoxQty(curser1.getString(curser1.getColumnIndex("product_box_qty")));
                productItem.setProductSizeInLtrs(curser1.getString(curser1.getColumnIndex("product_size_Ltrs")));
                productItem.setProductSocketType(curser1.getString(curser1.getColumnIndex("socket_type")));
                productItem.setPressureClassKgfCm2(curser1.getString(curser1.getColumnIndex("pressure_class_Kg")));
                productItem.setNominalRingStiffness(curser1.getString(curser1.getColumnIndex("nominal_ring_stiffness")));
                productItem.setMaterialGread(curser1.getString(curser1.getColumnIndex("material_gread")));
                productItem.setDiameterInMeter(curser1.getString(curser1.getColumnIndex("diameter_meter")));
                productItem.setDischargeLPM(curser1.getString(curser1.getColumnIndex("discharge_LPM")));
                productItem.setChamberD1(curser1.getString(curser1.getColumnIndex("d1")));
                productItem.setChamberD2(curser1.getString(curser1.getColumnIndex("d2")));
                productItem.setChamberD3(curser1.getString(curser1.getColumnIndex("d3")));
                productItem.setInletOutletSize(curser1.getString(curser1.getColumnIndex("inlet_outlet_sizes")));
                productItem.setCombinations(curser1.getString(curser1.getColumnIndex("combinations")));
                productItem.setRecommendedUsers(curser1.getString(curser1.getColumnIndex("recommended_users")));
                productItem.setDimensionsInL(curser1.getString(curser1.getColumnIndex("dimensions_L")));
                productItem.setDimensionsInW(curser1.getString(curser1.getColumnIndex("dimensions_W")));
                productItem.setDimensionsInH(curser1.getString(curser1.getColumnIndex("dimensions_H")));
                productItem.setDimensionsInID(curser1.getString(curser1.getColumnIndex("dimensions_ID")));
                productItem.setDimensionsInD(curser1.getString(curser1.getColumnIndex("dimensions_D")));
                productItem.setHeightInM(curser1.getString(curser1.getColumnIndex("height_m")));
                // product_more_info belongs to the product, so every item of one product carries
                // the same text.
                productItem.setProductInfo(curser1.getString(curser1.getColumnIndex("product_more_info")));

                Log.d("item_code", "" + productItem.getProductItemCode());

                productItemData.add(productItem);
            } while (curser1.moveToNext());
        }
        curser1.close();
        return productItemData;
    }


    /**
     * Wraps a name in double quotes and doubles any quote inside it, so size_mm becomes "size_mm"
     * and a"b becomes "a""b"; a null name becomes "null".
     */
    private static String quoteIdentifier(String name) {
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }

    //////////////////////////////////INSERT CATEGORIES DATA/////////////////////////
    public void insertCategoriesFirstTime(ArrayList<Categories> categories) {
        // Inserts every category as a new row with no match check. Each insert commits on its own,
        // so a failure part way leaves the earlier rows in place. insert reports SQL errors by
        // returning -1 rather than throwing, so this catch mostly sees errors raised by the model
        // getters.
        try {
            SQLiteDatabase db = sInstance.getWritableDatabase();
            // This first ContentValues is replaced on every pass, because insertCategoriesData
            // builds a fresh one for each row.
            ContentValues values = new ContentValues();

            for (int i = 0; i < categories.size(); i++) {

                values = insertCategoriesData(categories, i);

                // Inserting Row
                db.insert(TABLE_NAME_CATEGORY, null, values);
            }
        } catch (Exception e) {
            Log.d("insert cat", "" + e.getCause());
        }
    }

    /**
     * Applies a change list: a row whose is_updated is "0" is inserted, and any other value
     * updates the rows with the same category_id. An update that matches nothing stores nothing
     * and does not fall back to an insert, e.g. is_updated "1" for an id not yet stored leaves
     * that category absent.
     */
    public void insertCategories(ArrayList<Categories> categories) {
        Log.d(TAG, "insertCategories called");
        long count;
        try {
            SQLiteDatabase db = sInstance.getWritableDatabase();
            ContentValues values = new ContentValues();

            for (int i = 0; i < categories.size(); i++) {

                // A null is_updated throws here, and the catch then ends the loop, so the
                // remaining categories are not applied.
                if (categories.get(i).getIs_updated().equals("0")) {/////insert
                    Log.d(TAG, "categories  Insert ");
                    values = insertCategoriesData(categories, i);
                    Log.d(TAG, "categories  values insert  " + values);
                    // Inserting Row
                    count = db.insert(TABLE_NAME_CATEGORY, null, values);
                    Log.d(TAG, "categories insert  count " + count);

                } else {  ///update
                    Log.d(TAG, "categories  update ");
                    values = insertCategoriesData(categories, i);
                    Log.d(TAG, "categories  values update   " + values);
                    // The update rewrites every column from the model, is_updated and
                    // last_modified included, on all rows sharing that id.
                    count = db.update(TABLE_NAME_CATEGORY, values, "category_id=?", new String[]{categories.get(i).getCatId()});
                    Log.d(TAG, "categories update  count " + count);
                }

            }
        } catch (Exception e) {
            Log.d(TAG, "Categories Exception  " + e.getMessage());
            Log.d("insert cat", "" + e.getCause());
        }
    }

    /**
     * Maps one model to column values; the stored is_updated is whatever the incoming row carried,
     * and last_modified is the value getLastModifiredDate later reads.
     */
    private ContentValues insertCategoriesData(ArrayList<Categories> categories, int i) {
        ContentValues values = new ContentValues();
        values.put("category_id", categories.get(i).getCatId());
        values.put("category_name", categories.get(i).getCatName());
        values.put("category_image", categories.get(i).getCatImage());
        values.put("category_sub_name", categories.get(i).getCatDescription());
        values.put("category_more_info", categories.get(i).getCatMoreInfo());
        values.put("category_parent_id", categories.get(i).getCatParentId());
        values.put("category_order", categories.get(i).getCatOrder());
        values.put("status", categories.get(i).getStatus());
        values.put("updated_date", categories.get(i).getUpdated_date());
        values.put("date_added", categories.get(i).getDate_added());
        values.put("is_updated", categories.get(i).getIs_updated());
        values.put("last_modified", categories.get(i).getLast_modified());
        return values;
    }

    //////////////////////////////////INSERT BRANDS DATA/////////////////////////
    public void insertBrandsFirstTime(ArrayList<Categories> brands) {
        // Same bulk insert as for categories, here for brands, which arrive as Categories objects
        // carrying brand fields.
        try {
            SQLiteDatabase db = sInstance.getWritableDatabase();
            ContentValues values = new ContentValues();

            for (int i = 0; i < brands.size(); i++) {

                values = insertBrandsData(brands, i);

                // Inserting Row
                db.insert(TABLE_NAME_BRAND, null, values);
            }
        } catch (Exception e) {
            Log.d("insert brand", "" + e.getCause());
        }
    }

    /**
     * Same insert-or-update rule as insertCategories, matching on brand_id.
     */
    public void insertBrands(ArrayList<Categories> brands) {
        Log.d(TAG, "insertBrands called");
        long count;
        try {
            SQLiteDatabase db = sInstance.getWritableDatabase();
            ContentValues values = new ContentValues();

            for (int i = 0; i < brands.size(); i++) {

                if (brands.get(i).getIs_updated().equals("0")) {/////insert
                    Log.d(TAG, "Brands  Insert ");
                    values = insertBrandsData(brands, i);
                    Log.d(TAG, "Brands  values insert  " + values);
                    // Inserting Row
                    count = db.insert(TABLE_NAME_BRAND, null, values);
                    Log.d(TAG, "Brands insert  count " + count);

                } else {  ///update
                    Log.d(TAG, "Brands  update ");
                    values = insertBrandsData(brands, i);
                    Log.d(TAG, "Brands  values update   " + values);
                    count = db.update(TABLE_NAME_BRAND, values, "brand_id=?", new String[]{brands.get(i).getBrandId()});
                    Log.d(TAG, "Brands update  count " + count);
                }

            }
        } catch (Exception e) {
            Log.d(TAG, "Brands Exception  " + e.getMessage());
            Log.d("insert brand", "" + e.getCause());
        }
    }

    /**
     * Fills only brand id and name plus the sync bookkeeping columns, which together are the full
     * brand_master schema.
     */
    private ContentValues insertBrandsData(ArrayList<Categories> brands, int i) {
        ContentValues values = new ContentValues();
        values.put("brand_id", brands.get(i).getBrandId());
        values.put("brand_name", brands.get(i).getBrandName());
        values.put("status", brands.get(i).getStatus());
        values.put("updated_date", brands.get(i).getUpdated_date());
        values.put("date_added", brands.get(i).getDate_added());
        values.put("is_updated", brands.get(i).getIs_updated());
        values.put("last_modified", brands.get(i).getLast_modified());
        return values;
    }

    //////////////////////////////////INSERT PRODUCTS DATA/////////////////////////
    public void insertProductsFirstTime(ArrayList<Products> products) {
        // Bulk-inserts products without checks; failures behave as described for
        // insertCategoriesFirstTime.
        try {
            SQLiteDatabase db = sInstance.getWritableDatabase();
            ContentValues values = new ContentValues();

            for (int i = 0; i < products.size(); i++) {

                values = insertProductsData(products, i);

                // Inserting Row
                db.insert(TABLE_NAME_PRODUCT, null, values);
            }
        } catch (Exception e) {
            Log.d("insert product", "" + e.getCause());
        }
    }

    /**
     * Same insert-or-update rule, keyed on product_id; because every column is rewritten, a
     * product moved to another sub-category is updated in place.
     */
    public void insertProducts(ArrayList<Products> products) {
        Log.d(TAG, "insertProducts called");
        long count;
        try {
            SQLiteDatabase db = sInstance.getWritableDatabase();
            ContentValues values = new ContentValues();

            for (int i = 0; i < products.size(); i++) {

                if (products.get(i).getIs_updated().equals("0")) {/////insert
                    Log.d(TAG, "Products  Insert ");
                    values = insertProductsData(products, i);
                    Log.d(TAG, "Products  values insert  " + values);
                    // Inserting Row
                    count = db.insert(TABLE_NAME_PRODUCT, null, values);
                    Log.d(TAG, "Products insert  count " + count);

                } else {  ///update
                    Log.d(TAG, "Products  update ");
                    values = insertProductsData(products, i);
                    Log.d(TAG, "Products  values update   " + values);
                    count = db.update(TABLE_NAME_PRODUCT, values, "product_id=?", new String[]{products.get(i).getProductId()});
                    Log.d(TAG, "Products update  count " + count);
                }

            }
        } catch (Exception e) {
            Log.d(TAG, "product Exception  " + e.getMessage());
            Log.d("insert product", "" + e.getCause());
        }
    }

    /**
     * product_more_info is filled from getProductInfo, and getProductItemDetail later attaches it
     * to every item of the product.
     */
    private ContentValues insertProductsData(ArrayList<Products> products, int i) {
        ContentValues values = new ContentValues();
        values.put("product_id", products.get(i).getProductId());
        values.put("sub_category_id", products.get(i).getSubCatId());
        values.put("product_name", products.get(i).getName());
        values.put("product_image", products.get(i).getProductImage());
        values.put("product_more_info", products.get(i).getProductInfo());
        values.put("brand_id", products.get(i).getBrandId());
        values.put("product_technical_name", products.get(i).getProdTechName());
        values.put("new_arrival_status", products.get(i).getNewArrivalStatus());
        values.put("product_type", products.get(i).getProductType());
        values.put("status", products.get(i).getStatus());
        values.put("updated_date", products.get(i).getUpdated_date());
        values.put("date_added", products.get(i).getDate_added());
        values.put("is_updated", products.get(i).getIs_updated());
        values.put("last_modified", products.get(i).getLast_modified());
        return values;
    }

    //////////////////////////////////INSERT PRODUCT ITEM DATA/////////////////////////
    public void insertProductItemsFirstTime(ArrayList<ProductItem> productItems) {
        // Bulk-inserts item rows without checks; getProductItemCount counts the rows added here.
        try {
            SQLiteDatabase db = sInstance.getWritableDatabase();
            ContentValues values = new ContentValues();

            for (int i = 0; i < productItems.size(); i++) {

                values = insertProductItemsData(productItems, i);

                // Inserting Row
                db.insert(TABLE_NAME_PRODUCT_ITEM_MAP, null, values);
            }
        } catch (Exception e) {
            Log.d("insert item", "" + e.getCause());
        }
    }

    /**
     * Same insert-or-update rule, keyed on product_item_code.
     */
    public void insertProductItems(ArrayList<ProductItem> productItems) {
        Log.d(TAG, "insertProductItems called");
        long count;
        try {
            SQLiteDatabase db = sInstance.getWritableDatabase();
            ContentValues values = new ContentValues();

            for (int i = 0; i < productItems.size(); i++) {

                if (productItems.get(i).getIs_updated().equals("0")) {/////insert
                    Log.d(TAG, "ProductItems  Insert ");
                    values = insertProductItemsData(productItems, i);
                    Log.d(TAG, "ProductItems  values insert  " + values);
                    // Inserting Row
                    count = db.insert(TABLE_NAME_PRODUCT_ITEM_MAP, null, values);
                    Log.d(TAG, "ProductItems insert  count " + count);

                } else {  ///update
                    Log.d(TAG, "ProductItems  update ");
                    values = insertProductItemsData(productItems, i);
                    Log.d(TAG, "ProductItems  values update   " + values);
                    // The update matches on item code alone, so if two products share an item
                    // code, both rows are overwritten with this item's values, product_id
                    // included.
                    count = db.update(TABLE_NAME_PRODUCT_ITEM_MAP, values, "product_item_code=?", new String[]{productItems.get(i).getProductItemCode()});
                    Log.d(TAG, "ProductItems update  count " + count);
                }

            }
        } catch (Exception e) {
            Log.d(TAG, "ProductItems Exception  " + e.getMessage());
            Log.d("insert item", "" + e.getCause());
        }
    }

    /**
     * Copies every item attribute one to one. The getter names differ from the column names in
     * places, e.g. length_H takes getProductHeightInMM and d1 takes getChamberD1.
     */
    private ContentValues insertProductItemsData(ArrayList<ProductItem> productItems, int i) {
        ContentValues values = new ContentValues();
        values.put("product_id", productItems.get(i).getProductId());
        values.put("product_item_code", productItems.get(i).getProductItemCode());
        values.put("product_length", productItems.get(i).getProductLength());
        values.put("product_size_Ltrs", productItems.get(i).getProductSizeInLtrs());
        values.put("product_size_mm", productItems.get(i).getProductSizeInMM());
        values.put("product_size_inch", productItems.get(i).getProductSizeInInch());
        values.put("schedule", productItems.get(i).getSchedule());
        values.put("socket_type", productItems.get(i).getProductSocketType());
        values.put("pressure_class_Kg", productItems.get(i).getPressureClassKgfCm2());
        values.put("nominal_ring_stiffness", productItems.get(i).getNominalRingStiffness());
        values.put("product_box_qty", productItems.get(i).getProductBoxQty());
        values.put("material_gread", productItems.get(i).getMaterialGread());
        values.put("diameter_meter", productItems.get(i).getDiameterInMeter());
        values.put("combinations", productItems.get(i).getCombinations());
        values.put("inlet_outlet_sizes", productItems.get(i).getInletOutletSize());
        values.put("recommended_users", productItems.get(i).getRecommendedUsers());
        values.put("discharge_LPM", productItems.get(i).getDischargeLPM());
        values.put("d1", productItems.get(i).getChamberD1());
        values.put("d2", productItems.get(i).getChamberD2());
        values.put("d3", productItems.get(i).getChamberD3());
        values.put("length_H", productItems.get(i).getProductHeightInMM());
        values.put("height_m", productItems.get(i).getHeightInM());
        values.put("dimensions_L", productItems.get(i).getDimensionsInL());
        values.put("dimensions_D", productItems.get(i).getDimensionsInD());
        values.put("dimensions_W", productItems.get(i).getDimensionsInW());
        values.put("dimensions_H", productItems.get(i).getDimensionsInH());
        values.put("dimensions_ID", productItems.get(i).getDimensionsInID());
        values.put("status", productItems.get(i).getStatus());
        values.put("updated_date", productItems.get(i).getUpdated_date());
        values.put("date_added", productItems.get(i).getDate_added());
        values.put("is_updated", productItems.get(i).getIs_updated());
        values.put("last_modified", productItems.get(i).getLast_modified());
        return values;
    }

    //////////////////////////////////INSERT DISTRIBUTOR DATA/////////////////////////
    public void insertDistributorFirstTime(ArrayList<Distributor> distributorsList) {
        // Bulk-inserts distributors; the place-name formatting in insertDistributorData applies
        // here as well.
        try {
            SQLiteDatabase db = sInstance.getWritableDatabase();
            ContentValues values = new ContentValues();

            for (int i = 0; i < distributorsList.size(); i++) {

                values = insertDistributorData(distributorsList, i);

                // Inserting Row
                db.insert(TABLE_NAME_DISTRIBUTOR, null, values);
            }
        } catch (Exception e) {
            Log.d("insert distributor", "" + e.getCause());
        }
    }

    /**
     * Same insert-or-update rule, keyed on distributorId.
     */
    public void insertDistributor(ArrayList<Distributor> distributorsList) {
        Log.d(TAG, "insertDistributor called");
        long count;
        try {
            SQLiteDatabase db = sInstance.getWritableDatabase();
            ContentValues values = new ContentValues();

            for (int i = 0; i < distributorsList.size(); i++) {

                if (distributorsList.get(i).getIs_updated().equals("0")) {/////insert
                    Log.d(TAG, "Distributor  Insert ");
                    values = insertDistributorData(distributorsList, i);
                    Log.d(TAG, "Distributor  values insert  " + values);
                    // Inserting Row
                    count = db.insert(TABLE_NAME_DISTRIBUTOR, null, values);
                    Log.d(TAG, "Distributor insert  count " + count);

                } else {  ///update
                    Log.d(TAG, "Distributor  update ");
                    values = insertDistributorData(distributorsList, i);
                    Log.d(TAG, "Distributor  values update   " + values);
                    count = db.update(TABLE_NAME_DISTRIBUTOR, values, "distributorId=?", new String[]{distributorsList.get(i).getDistributorId()});
                    Log.d(TAG, "Distributor update  count " + count);
                }

            }
        } catch (Exception e) {
            Log.d(TAG, "Distributor Exception  " + e.getMessage());
            Log.d("insert distributor", "" + e.getCause());
        }
    }

    /**
     * Besides copying the contact fields, title-cases country, state and district before storing
     * them; the location lookups below compare against these formatted values.
     */
    private ContentValues insertDistributorData(ArrayList<Distributor> distributorsList, int i) {
        ContentValues values = new ContentValues();
        values.put("distributorId", distributorsList.get(i).getDistributorId());
        values.put("distributor_name", distributorsList.get(i).getDistributorName());
        values.put("distributor_address", distributorsList.get(i).getDistributorAddress());
        values.put("contact_person", distributorsList.get(i).getContactPerson());
        values.put("contact_no", distributorsList.get(i).getContactNo());
        values.put("email_id", distributorsList.get(i).getEmailId());

        ///for country formatting
        StringBuffer formatedResponse = new StringBuffer();
        // Each run of letters gets its first letter upper-cased and the rest lower-cased, and
        // other characters stay as they are, e.g. "NORTH-east ZONE" becomes "North-East Zone".
        // Without UNICODE_CASE only ASCII letters match, so accented letters keep their case.
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        // A null country throws from matcher, and the caller's catch then ends its loop.
        Matcher m = p.matcher(distributorsList.get(i).getCountry());
        while (m.find()) {
            m.appendReplacement(formatedResponse,
                    m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }
        // appendTail adds whatever follows the last match, such as trailing spaces or digits.
        String country = m.appendTail(formatedResponse).toString();

        values.put("distributor_country", country);
        ///for state formatting
        StringBuffer formatedResponse1 = new StringBuffer();
        Pattern p1 = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m1 = p1.matcher(distributorsList.get(i).getState());
        while (m1.find()) {

            m1.appendReplacement(formatedResponse1,
                    m1.group(1).toUpperCase() + m1.group(2).toLowerCase());
        }
        String states = m1.appendTail(formatedResponse1).toString();

        values.put("distributor_state", states);
        ///for city formatting
        StringBuffer formatedResponse2 = new StringBuffer();
        Pattern p2 = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        // The district is what gets stored as area_serving, the value getCity lists and
        // getDistributors filters on.
        Matcher m2 = p2.matcher(distributorsList.get(i).getDistrict());
        while (m2.find()) {

            m2.appendReplacement(formatedResponse2,
                    m2.group(1).toUpperCase() + m2.group(2).toLowerCase());
        }
        String cities = m2.appendTail(formatedResponse2).toString();
        values.put("area_serving", cities);

        values.put("status", distributorsList.get(i).getStatus());
        values.put("updated_date", distributorsList.get(i).getUpdated_date());
        values.put("date_added", distributorsList.get(i).getDate_added());
        values.put("is_updated", distributorsList.get(i).getIs_updated());
        values.put("last_modified", distributorsList.get(i).getLast_modified());
        return values;
    }

    /////////check the initial data is insert or not//////////////
    public long getProductItemCount() {
        // Counts the rows in product_item_map, so it is 0 until items have been inserted.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NAME_PRODUCT_ITEM_MAP);
    }

    //// method for get distributor countries

    public ArrayList<String> getCountry() {
        // Lists distinct non-empty countries in ascending text order, title-casing each; values
        // written by insertDistributorData are already in that form, so reformatting leaves them
        // unchanged.
        ArrayList<String> distributorCountry = new ArrayList<>();
        SQLiteDatabase db = sInstance.getReadableDatabase();
        // "!= ''" also removes NULL countries, since a comparison with NULL never matches, which
        // keeps matcher from receiving null below.
        String selectquery = "SELECT DISTINCT(distributor_country) FROM " + TABLE_NAME_DISTRIBUTOR + " where distributor_country !=''" + " ORDER BY distributor_country ASC ";
        Cursor curser = db.rawQuery(selectquery, null);
        if (curser.moveToFirst()) {
            do {
                String country = curser.getString(curser.getColumnIndex("distributor_country"));
                StringBuffer formatedResponse = new StringBuffer();
                Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(country);
                while (m.find()) {
                    m.appendReplacement(formatedResponse,
                            m.group(1).toUpperCase() + m.group(2).toLowerCase());
                }
                String formattedCountry = m.appendTail(formatedResponse).toString();
                distributorCountry.add(formattedCountry);
            } while (curser.moveToNext());
        }
        curser.close();

        return distributorCountry;
    }

    //// method for get distributor states of a country

    public ArrayList<String> getState(String country) {
        ArrayList<String> distributorstate = new ArrayList<>();
        SQLiteDatabase db = sInstance.getReadableDatabase();
        // Lists the states of one country. "=" is case-sensitive, so the country must be given in
        // its stored title-cased form, e.g. "India", not "INDIA". Unlike getCountry and getCity,
        // empty states are not excluded.
        String selectquery = "SELECT DISTINCT(distributor_state) FROM " + TABLE_NAME_DISTRIBUTOR + " where distributor_country = ? ORDER BY distributor_state ASC ";
        Cursor curser = db.rawQuery(selectquery, new String[]{String.valueOf(country)});
        if (curser.moveToFirst()) {
            do {
                String state = curser.getString(curser.getColumnIndex("distributor_state"));
                StringBuffer formatedResponse = new StringBuffer();
                Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(state);
                while (m.find()) {
                    m.appendReplacement(formatedResponse,
                            m.group(1).toUpperCase() + m.group(2).toLowerCase());
                }
                String states = m.appendTail(formatedResponse).toString();
                distributorstate.add(states);
            } while (curser.moveToNext());
        }
        curser.close();

        return distributorstate;
    }

    //// method for get distributor cities of a state
    public ArrayList<String> getCity(String state) {
        ArrayList<String> distributorcity = new ArrayList<>();
        SQLiteDatabase db = sInstance.getReadableDatabase();
        // Lists the non-empty districts of a state, filtered by state name only, so a state name
        // used in two countries merges their districts; values are returned as stored, without
        // reformatting.
        String selectquery = "SELECT DISTINCT(area_serving) FROM " + TABLE_NAME_DISTRIBUTOR + " where distributor_state = ? AND area_serving !='' ORDER BY area_serving ASC";
        Cursor curser = db.rawQuery(selectquery, new String[]{String.valueOf(state)});
        if (curser.moveToFirst()) {
            do {
                String city = curser.getString(curser.getColumnIndex("area_serving"));
                distributorcity.add(city);
            } while (curser.moveToNext());
        }
        curser.close();

        return distributorcity;
    }

    //// method for get distributors
    public ArrayList<Distributor> getDistributors(String city) {
        ArrayList<Distributor> distributorslist = new ArrayList<>();
        SQLiteDatabase db = sInstance.getReadableDatabase();
        // Returns the distributors serving a district, sorted by name and skipping those with an
        // empty name; only name, address, contact person, number and email are copied into each
        // object.
        String selectquery = "SELECT * FROM " + TABLE_NAME_DISTRIBUTOR + " where area_serving = ? AND distributor_name !='' ORDER BY distributor_name ASC";
        Cursor curser = db.rawQuery(selectquery, new String[]{String.valueOf(city)});
        if (curser.moveToFirst()) {
            do {
                Distributor distributor = new Distributor();
                distributor.setDistributorName(curser.getString(curser.getColumnIndex("distributor_name")));
                distributor.setDistributorAddress(curser.getString(curser.getColumnIndex("distributor_address")));
                distributor.setContactPerson(curser.getString(curser.getColumnIndex("contact_person")));
                distributor.setContactNo(curser.getString(curser.getColumnIndex("contact_no")));
                distributor.setEmailId(curser.getString(curser.getColumnIndex("email_id")));

                distributorslist.add(distributor);
            } while (curser.moveToNext());
        }
        curser.close();

        return distributorslist;
    }


    /////check the count of products
    public long getProductCount() {
        // Row count of product_master through DatabaseUtils; 0 for an empty table.
        SQLiteDatabase db = sInstance.getReadableDatabase();
        long count = DatabaseUtils.queryNumEntries(db, TABLE_NAME_PRODUCT);
        return count;
    }

    /////check the count of distributor
    public long getDistributorCount() {
        // Same count for the distributor table.
        SQLiteDatabase db = sInstance.getReadableDatabase();
        long count = DatabaseUtils.queryNumEntries(db, TABLE_NAME_DISTRIBUTOR);
        return count;
    }

    /**
     * Inserts a notification with status 0 and no duplicate check; checkNotificationExist answers
     * whether an id is already stored.
     */
    public void addToNotification(NotificationMaster notification) {
        try {
            SQLiteDatabase db = sInstance.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("notification_id", notification.getNotification_id());
            values.put("message", notification.getMessage());
            values.put("push_type", notification.getPush_type());
            values.put("product_image", notification.getProduct_image());
            values.put("datetime", notification.getDatetime());
            values.put("with_image", notification.getWith_image());
            values.put("status", 0);

            Log.d("Values", "" + values);

            // Inserting Row
            db.insert(TABLE_NAME_NOTIFICATIONS, null, values);

        } catch (Exception e) {
            Log.d("add fav", "" + e.getCause());
        }
    }

    /**
     * True when at least one notification row has this id; String.valueOf turns a null id into the
     * text "null", so the query still runs.
     */
    public Boolean checkNotificationExist(String notificationId) {
        String selectQuery = "SELECT  * FROM " + TABLE_NAME_NOTIFICATIONS + " WHERE notification_id  = ?";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(notificationId)});
        cursor.moveToFirst();
        Boolean status = false;
        if (cursor.getCount() > 0) {
            status = true;
        }
        cursor.close();
        Log.d("status", "" + status);
        return status;
    }

    /**
     * Returns the greatest last_modified value of the named table as text, or "0" when the table
     * is empty or the query fails. The table name is spliced into the SQL, so it must name a table
     * with a last_modified column; my_cart, my_favourites or notification_master fail with no such
     * column and also yield "0".
     */
    public String getLastModifiredDate(String tableName){
        SQLiteDatabase db = sInstance.getReadableDatabase();

        try {

            // Sorting descending by the stored value picks the latest stamp as long as all stamps
            // share one fixed-width, year-first format; the limit keeps a single row.
            Cursor c_lastmodified_date = db.rawQuery("select last_modified from " + tableName + " order by last_modified desc limit 1", null);
            // Each branch closes the cursor before returning or falling through to the default.
            if (c_lastmodified_date.getCount() > 0) {

                if (c_lastmodified_date.moveToFirst()) {
                    String last_updated_date = c_lastmodified_date.getString(c_lastmodified_date.getColumnIndex("last_modified"));
                    c_lastmodified_date.close();
                    Log.d("getLastModifiredDate",last_updated_date);
                    return last_updated_date;
                }else {
                    c_lastmodified_date.close();
                }

            } else {
                c_lastmodified_date.close();
            }
        }catch(Exception e){
            Log.d(TAG, e.getMessage());
            e.printStackTrace();
        }

        // Callers receive "0" both when the table has no rows and after an error, so the two cases
        // look the same to them.
        return "0";
    }
}
