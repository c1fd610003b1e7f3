/*
 * Product detail screen: header with image, name and favourite toggle, an optional size filter,
 * and a paged list of product items that can be added to or removed from the cart. onCreate
 * creates the helpers and adapter, then getData reads the "detail_object" extra as JSON and fills
 * the header. loadSpinnerData then picks a size unit from the local database. A spinner selection,
 * or the lack of any sizes, starts getItemDetailsFromDb, and the scroll listener asks for later
 * pages. The fields size, productSizeUnit, loadCount and productItemList carry the filter and
 * paging state between these calls. productInfo and the cart count drive the menu through
 * invalidateOptionsMenu.
 */
package com.pelteren.supremepipes.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.Interface.ItemDetailListener;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.SupremePipeApplication;
import com.pelteren.supremepipes.adapter.ItemDetailAdapter;
import com.pelteren.supremepipes.infinite_scroll.EndlessNestedScrollListener;
import com.pelteren.supremepipes.model.Distributor;
import com.pelteren.supremepipes.model.Product;
import com.pelteren.supremepipes.model.ProductItem;
import com.pelteren.supremepipes.model.Products;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;
import com.pelteren.supremepipes.utility.SessionManager;
import com.pelteren.supremepipes.utility.Utility;
import com.google.gson.Gson;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.squareup.picasso.Picasso;

import dmax.dialog.SpotsDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailActivity extends AppCompatActivity implements OnLikeListener, ItemDetailListener,
        AdapterView.OnItemSelectedListener {

    /**
     * Comes from the "go_home" extra and decides in onBackPressed whether to start MainActivity in
     * a new task or to return a result.
     */
    Boolean isPush = false;
    private String distributorCode = "";
    private String count = "";
    Spinner sizeSpinner;
    /**
     * Lets onActivityResult tell the MyCartActivity result apart from other results.
     */
    private static final int CART_REQUEST_CODE = 2048;
    /**
     * Holds the size column or key used for filtering: "product_size_mm", "product_length" or
     * "product_size_Ltrs". It is passed along with size to both the database and the API queries.
     */
    private String productSizeUnit = "";
    /**
     * The spinner text currently selected, or "All" when the product has no sizes;
     * getItemDetailsFromDb reads this field.
     */
    private String size;
    TextView p_name;
    TextView p_desc;
    TextView productSizeLabel;
    ImageView productImage;

    RecyclerView recyclerView;

    LikeButton likeButton;

    private ItemDetailAdapter mAdapter;
    private String productName, subCatName, subCatId, imagePath,
            productId, json, productTypeId,productInfo = "";
    private ArrayList<ProductItem> productItemList;

    DatabaseHandler db;
    SessionManager sessionManager;
    Button sendEnquiry;

    List<String> productSizeArray;
    LinearLayout llSpinner;
    AlertDialog dialog;
    NestedScrollView nestedScrollView;
    Toolbar toolBar;

    ArrayList<ProductItem> tmpProduct;
    RestAPI api;
    private SupremePipeApplication objectPreference;
    ArrayAdapter<String> arraySizeAdapter;
    /**
     * Offset of the page requested from the database: 0 for the first page, and page * 10
     * afterwards, so page 2 asks for offset 20.
     */
    private int loadCount = 0;
    /**
     * Set to 1 after any like or unlike and returned in the result Intent, so the caller can see
     * that favourites changed on this screen.
     */
    private int likeStatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        setTitle("");
        api = RestAPIBuilder.buildRetrofitService();
        objectPreference = ((SupremePipeApplication) getApplication());
        productItemList = new ArrayList<>();
        productSizeArray = new ArrayList<>();
        // A single Products object is reused by every addToCart call, which overwrites its fields
        // before each database insert.
        mProduct = new Products();
        sessionManager = new SessionManager(this);
        dialog = new SpotsDialog(this, "Fetching data by selected size", R.style.Custom);
        // When no distributor is stored, distributorCode stays "" and cart entries are saved with
        // an empty distributor id.
        Distributor distributor = objectPreference.getComplexPreference().getObject("distributor", Distributor.class);
        if (distributor != null) {
            distributorCode = distributor.getDistributorCode();
        }

        // The listener is registered before setSizeSpinner gives the spinner an adapter. The
        // spinner's initial selection of position 0 ("All") then goes through onItemSelected,
        // which loads the first page.
        sizeSpinner.setOnItemSelectedListener(this);
        mAdapter = new ItemDetailAdapter(productItemList, this, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // Nested scrolling is turned off so that the NestedScrollView scrolls the list together
        // with the header; paging is therefore driven by the scroll view's listener further down.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        db = DatabaseHandler.getInstance(getApplicationContext());
        likeButton.setOnLikeListener(this);
        sendEnquiryVisibility();
        Gson gson = new Gson();
        isPush = getIntent().getBooleanExtra("go_home", false);
        json = gson.toJson(getIntent().getSerializableExtra("detail_object"));
        // Runs after db, mAdapter and the spinner listener are ready, because getData checks
        // favourites and may load items right away.
        getData();

        nestedScrollView.setOnScrollChangeListener(new EndlessNestedScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemCount) {

                loadCount = page * 10;
                // Passes the size field; getItemDetailsFromDb queries with this.size and the
                // current productSizeUnit, so later pages keep the active filter.
                getItemDetailsFromDb(size);
            }
        });


    }

    /**
     * Network version of loadSpinnerData. The unit is chosen as mm if that list is present, else
     * m, else l. "All" is inserted at index 0 so that spinner position 0 stands for no size
     * filter. An error flag in the body hides the spinner and fetches every item through
     * getItemDetails.
     */
    private void getSpinnerData() {

        api.getProductSize(productId).enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                if (response.isSuccessful()) {
                    if (!response.body().getError()) {
                        if (response.body().getSizeInMm() != null) {
                            productSizeArray = response.body().getSizeInMm();
                            productSizeArray.add(0, "All");
                            productSizeUnit = "product_size_mm";
                            productSizeLabel.setText("Select by Size (mm)");
                            setSizeSpinner();
                        } else if (response.body().getSizeInMtr() != null) {
                            productSizeArray = response.body().getSizeInMtr();
                            productSizeArray.add(0, "All");
                            productSizeUnit = "product_length";
                            productSizeLabel.setText("Select by Size (m)");
                            setSizeSpinner();
                        } else {
                            productSizeArray = response.body().getSizeInLtr();
                            productSizeArray.add(0, "All");
                            productSizeUnit = "product_size_Ltrs";
                            productSizeLabel.setText("Select by Size (l/ml)");
                            setSizeSpinner();
                        }
                    } else {
                        productSizeArray = null;
                        llSpinner.setVisibility(View.GONE);
                        getItemDetails("All");
                    }
                }
            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
            }
        });
    }

    /**
     * Builds a new adapter over productSizeArray each time; replacing the spinner's adapter resets
     * its selection.
     */
    private void setSizeSpinner() {
        arraySizeAdapter = new ArrayAdapter<>(this, R.layout.custom_simple_spinner_item,
                productSizeArray);
        arraySizeAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_dropdown_item);
        sizeSpinner.setAdapter(arraySizeAdapter);

    }

    /**
     * Loads the image only for a non-empty path, with the app logo as placeholder. The like button
     * is checked when the database reports the product among favourites, with a count above 0.
     */
    private void setData() {
        if (!imagePath.isEmpty()) {
            Picasso.with(getApplicationContext())
                    .load(imagePath)
                    .placeholder(R.drawable.supreme)
                    .fit().centerInside()
                    .into(productImage);
        }
        p_name.setText(productName);
        if (db.getFavExist(productId) > 0) {
            likeButton.setLiked(true);
        }
    }

    /**
     * The enquiry button is hidden only when the login status is "1"; every other value shows it.
     */
    private void sendEnquiryVisibility() {
        if (sessionManager.get_login_status().equals("1")) {
            sendEnquiry.setVisibility(View.GONE);
        } else {
            sendEnquiry.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reads six required keys with getString. A missing key throws before setData and
     * loadSpinnerData run, so the header and item list then stay empty.
     */
    private void getData() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            productName = jsonObject.getString("productName");
            imagePath = jsonObject.getString("productImage");
            productId = jsonObject.getString("productId");
            subCatName = jsonObject.getString("subCatName");
            subCatId = jsonObject.getString("subCatId");
            productTypeId = jsonObject.getString("productType");
            setData();

            loadSpinnerData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the first non-empty size list from the database in the order mm, m, l, inserts "All"
     * at index 0 and shows it in the spinner. When there are no sizes, it resets the list and
     * offset, hides the spinner and loads the first unfiltered page directly, because no spinner
     * selection will fire.
     */
    private void loadSpinnerData() {
        Product product = db.getProductSize(productId);

        if (product.getSizeInMm().size() > 0) {
            productSizeArray = product.getSizeInMm();
            productSizeArray.add(0, "All");
            productSizeUnit = "product_size_mm";
            productSizeLabel.setText("Select by Size.. (mm)");

            setSizeSpinner();
        } else if (product.getSizeInMtr().size() > 0) {
            productSizeArray = product.getSizeInMtr();
            productSizeArray.add(0, "All");
            productSizeUnit = "product_length";
            productSizeLabel.setText("Select by Size (m)");

            setSizeSpinner();
        } else if (product.getSizeInLtr().size() > 0) {
            productSizeArray = product.getSizeInLtr();
            productSizeArray.add(0, "All");
            productSizeUnit = "product_size_Ltrs";
            productSizeLabel.setText("Select by Size (l/ml)");

            setSizeSpinner();
        } else {
            mAdapter.clear();
            productItemList.clear();
            productSizeArray = null;
            llSpinner.setVisibility(View.GONE);
            size = "All";
            loadCount = 0;
            getItemDetailsFromDb(size);
        }

    }

    /**
     * Reads one page at offset loadCount, filtered by this.size and productSizeUnit. The first
     * page (loadCount 0) is appended to productItemList followed by a full refresh; later pages go
     * through mAdapter.addAll. productInfo is taken from the first row of each non-empty page, and
     * the menu is rebuilt so that onPrepareOptionsMenu can show or hide the info item.
     */
    private void getItemDetailsFromDb(String size) {

        tmpProduct = db.getProductItemDetail(productId, this.size, productSizeUnit, String.valueOf(loadCount));

        if (tmpProduct != null && tmpProduct.size() > 0) {
            if (loadCount > 0) {
                mAdapter.addAll(tmpProduct);

            } else {

                productItemList.addAll(tmpProduct);
                mAdapter.notifyDataSetChanged();
            }
            if (tmpProduct.get(0) != null) {
                productInfo = tmpProduct.get(0).getProductInfo();

            }
        }
        if (productInfo != null) {
            this.invalidateOptionsMenu();
        }
    }

    /**
     * Network path: clears the adapter, then fetches all items for the given size and unit, adds
     * each one to the adapter and takes productInfo from the response body.
     */
    private void getItemDetails(String size) {
        mAdapter.clear();

        api.getProductItemDetail(productId, size, productSizeUnit).enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                if (response.isSuccessful()) {
                    if (!response.body().getError()) {
                        for (ProductItem productItem : response.body().getProductItem()) {

                            mAdapter.add(productItem);
                        }
                        mAdapter.notifyDataSetChanged();
                        productInfo = response.body().getProductInfo();
                        if (productInfo != null) {
                            ProductDetailActivity.this.invalidateOptionsMenu();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
            }
        });
    }

    private class ReceiverThread extends Thread {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }


    }

    /**
     * Inflates the menu and draws the cart count from the database as a badge. The count is read
     * again each time the menu is rebuilt, which is why cart changes call invalidateOptionsMenu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail, menu);
        count = String.valueOf(db.getCartCount());
        LayerDrawable icon = (LayerDrawable) menu.findItem(R.id.action_cart).getIcon();
        Utility.setBadgeCount(this, icon, count);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The up arrow goes through onBackPressed so that the push and result handling
                // below applies to it as well.
                onBackPressed();
                return true;

            case R.id.action_cart:
                // Started for a result, so that a RESULT_OK return refreshes the list and the
                // badge in onActivityResult.
                startActivityForResult(new Intent(this, MyCartActivity.class), CART_REQUEST_CODE);
                return true;

            case R.id.action_info:
                Intent intent = new Intent(ProductDetailActivity.this, SubCategoryInfoActivity.class);
                intent.putExtra("name", productName);
                intent.putExtra("info",productInfo);
                startActivity(intent);
                return true;

            case R.id.action_search:
                startActivity(new Intent(this, SearchActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }


    /**
     * The cart item is hidden for login status "0" and shown for "1"; any other status leaves it
     * as inflated. The info item is shown only when productInfo is non-null and non-empty.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        final MenuItem cartMenuItem = menu.findItem(R.id.action_cart);
        final MenuItem infoItem = menu.findItem(R.id.action_info);
        SessionManager sessionManager = new SessionManager(this);

        switch (sessionManager.get_login_status()) {

            case "0":
                cartMenuItem.setVisible(false);
                break;

            case "1":
                cartMenuItem.setVisible(true);
                break;

        }
        if(productInfo == null || productInfo.equals("")) {
            infoItem.setVisible(false);
        }
        else
            infoItem.setVisible(true);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CART_REQUEST_CODE && resultCode == RESULT_OK) {

            mAdapter.notifyDataSetChanged();
            this.invalidateOptionsMenu();
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Builds a new Products object from the header fields taken from the Intent and stores it as a
     * favourite.
     */
    @Override
    public void liked(LikeButton likeButton) {
        Products product = new Products();
        product.setSubCatId(subCatId);
        product.setProductId(productId);
        product.setName(productName);
        product.setSubCatName(subCatName);
        product.setProductImage(imagePath);
        product.setProductType(productTypeId);
        db.addToFav(product);
        Toast.makeText(this, "Added to My Favourites", Toast.LENGTH_SHORT).show();
        likeStatus = 1;
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        db.removeFav(productId);
        Toast.makeText(this, "Removed from My Favourites", Toast.LENGTH_SHORT).show();
        likeStatus = 1;
    }
    @Override
    public void addToCart(int position) {
       // The adapter position is used as an index into productItemList, so the adapter's rows have
       // to line up with this list.
       addToCart(productItemList.get(position));
    }

    Products mProduct;

    @Override
    public void removeFromCart(int position) {
       // The item is removed by its product item code, and the badge is refreshed only when the
       // database reports success.
       boolean result =  db.removeProductItem(productItemList.get(position).getProductItemCode());
       if(result) {
           this.invalidateOptionsMenu();
       }

    }

    /**
     * Overwrites the shared mProduct with the header fields, the item's code and quantity and the
     * distributor code, stores it, and rebuilds the menu so the badge count updates.
     */
    private void addToCart(ProductItem productItem) {
        mProduct.setName(productName);
        mProduct.setProductImage(imagePath);
        mProduct.setProductId(productId);
        mProduct.setProductItemCode(productItem.getProductItemCode());
        mProduct.setProductQuantity(productItem.getProductQuantity());
        mProduct.setDistId(distributorCode);
        mProduct.setSubCatName(subCatName);
        db.addToCart(mProduct);
        this.invalidateOptionsMenu();
    }

    public void sendEnquiry(View view) {

        Intent enquiryIntent = new Intent(this, SendEnquiryActivity.class);
        // The enquiry screen receives only the product id.
        enquiryIntent.putExtra("product_id", productId);
        startActivity(enquiryIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A new size resets paging: the items are cleared, the offset goes back to 0 and the selected
     * text becomes size. For example, choosing "All" at position 0 reloads the first unfiltered
     * page.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mAdapter.clear();
        productItemList.clear();
        loadCount = 0;
        size = String.valueOf(parent.getItemAtPosition(position));
        getItemDetailsFromDb(String.valueOf(parent.getItemAtPosition(position)));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * When the screen was opened with "go_home", MainActivity is started with NEW_TASK and
     * CLEAR_TASK, which replaces the current task; otherwise the screen finishes with a result.
     * The superclass method is not called in either branch.
     */
    @Override
    public void onBackPressed() {

        if (isPush) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
        } else {
            updateDetailActivity();
        }
    }

    /**
     * The result is always RESULT_OK and carries likeStatus, 0 or 1, for the caller.
     */
    private void updateDetailActivity() {
        Intent intent = new Intent();
        intent.putExtra("likeStatus", likeStatus);
        setResult(RESULT_OK, intent);
        finish();
    }

}
