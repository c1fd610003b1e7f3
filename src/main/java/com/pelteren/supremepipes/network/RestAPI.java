/*
 * Declares the app's HTTP calls for Retrofit: each method names a path relative to API_ENDPOINT,
 * and its annotations decide how the arguments are sent. FormUrlEncoded POST methods send their
 * Field values as a form body, and GET methods append their Query values to the URL. Methods
 * returning Call give one request that the caller runs. The five methods returning an rx
 * Observable take a lastModifiedDate and are the ones OfflineSyncJob zips together for its
 * periodic table sync. Several unrelated endpoints share the Product, Category or Distributor
 * response types, so those classes act as general response wrappers.
 */
package com.pelteren.supremepipes.network;

import com.pelteren.supremepipes.model.Category;
import com.pelteren.supremepipes.model.Distributor;
import com.pelteren.supremepipes.model.Filter;
import com.pelteren.supremepipes.model.HomePage.BannerResponse;
import com.pelteren.supremepipes.model.NotificationMaster;
import com.pelteren.supremepipes.model.NotificationsResponse;
import com.pelteren.supremepipes.model.Product;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface RestAPI {
    /**
     * The paths below have no leading slash, so Retrofit appends them after this base; the
     * trailing slash keeps the last segment, v1, in every request URL.
     */
    public static final String API_ENDPOINT = "https://backend" +
            ".example/app/public/api/v1/";

    /**
     * The distributor code goes out as distributorCode here and in placeOrder, but as
     * distributorId in changePassword, forgotPassword and distLogin.
     */
    @FormUrlEncoded
    @POST("distToken")
    Call<Distributor> sendDistToken(@Field("distributorCode") String dist_code,
                                    @Field("token") String token);

    @FormUrlEncoded
    @POST("userToken")
    Call<Distributor> sendUserToken(@Field("token") String token);

    /**
     * Every value is sent as a string form field, including the flag isNormalEnquiry; the
     * parameter rolePhoneIMEI is sent under the name userPhoneType.
     */
    @FormUrlEncoded
    @POST("sendEnquiry")
    Call<Product> submitEnquiry(@Field("subject") String subject,
                                @Field("comments") String comments, @Field("name") String name,
                                @Field("emailId") String emailid, @Field("companyName") String
                                        company_name, @Field("designation") String designation,
                                @Field("pincode") String pincode, @Field("country") String country,
                                @Field("state") String state, @Field("city") String city,
                                @Field("telNo") String telno, @Field("faxNo") String faxno,
                                @Field("mobNo") String mobno, @Field("productId") String product_id,
                                @Field("isNormalEnquiry") String isNormalEnquiry,
                                @Field("userPhoneType") String rolePhoneIMEI);

    @GET("getSearchProducts")
    Call<Product> getSearchProducts(@Query("query") String query);

    @FormUrlEncoded
    @POST("changePassword")
    Call<Distributor> changePassword(@Field("distributorId") String dist_code,
                                     @Field("oldPassword") String oldPass, @Field("newPassword")
                                             String newPass);

    @FormUrlEncoded
    @POST("forgotPassword")
    Call<Distributor> forgotPassword(@Field("distributorId") String dist_code);

    @GET("getLastNotification")
    Call<NotificationMaster> getLastNotification();

    /**
     * Each sync endpoint receives the stored last-modified date of its local table, and
     * OfflineSyncJob skips the call when that date is "0".
     */
    @GET("getAllProductDetails2018")
    Observable<Product> getProductItems(@Query("lastModifiedDate") String date);

    @GET("getAllProducts2018")
    Observable<Product> getAllProducts(@Query("lastModifiedDate") String date);

    @GET("getAllCategory2018")
    Observable<Category> getAllCategories(@Query("lastModifiedDate") String date);

    /**
     * Distributor sync answers with a Product, and OfflineSyncJob reads the list from it through
     * getDistributors.
     */
    @GET("getAllDistributors2019")
    Observable<Product> getAllDistributors(@Query("lastModifiedDate") String date);

    @GET("getAllBrands2018")
    Observable<Category> getAllBrands(@Query("lastModifiedDate") String date);

    @FormUrlEncoded
    @POST("distributorLogin")
    Call<Distributor> distLogin(@Field("distributorId") String dist_code,
                                @Field("password") String password);

    /**
     * The order travels as one string field, orderData, next to the distributor code and the order
     * date.
     */
    @FormUrlEncoded
    @POST("placeOrder")
    Call<Distributor> placeOrder(@Field("distributorCode") String userId,
                                 @Field("orderData") String orderData,
                                 @Field("orderDate") String date);

    @GET("getBanner")
    Call<BannerResponse> bannerImages();

    @GET("getState")
    Call<Product> getState();

    @GET("getNewArrivals")
    Call<Product> getNewArrivals();

    @GET("getProductSize")
    Call<Product> getProductSize(@Query("productId") String pId);

    @GET("getProductByItemCode")
    Call<Product> getProductByItemCode(@Query("itemCode") String itemCode);

    /**
     * The limit is passed as a string and goes into the query unchanged.
     */
    @GET("getProducts")
    Call<Product> getProducts(@Query("subCategoryId") String catId,
                              @Query("limit") String limit);

    @GET("getProductDetails")
    Call<Product> getProductItemDetail(@Query("productId") String pId,
                                       @Query("selectedSize") String sizeId,
                                       @Query("productSizeUnit") String sizeUnit);

    @GET("getFilterCategory")
    Call<Filter> getFilterCategory();

    @GET("getCategory")
    Call<Category> getCategories();

    @GET("getSubCategory")
    Call<Category> getSubcategories(@Query("categoryId") String cid);

    @GET("getDistrict")
    Call<Product> getDistrict(@Query("state") String state);

    @GET("getDistributors")
    Call<Product> getDistributors(@Query("district") String district);

    /**
     * The only numeric parameter; Retrofit writes the long into the query string as its decimal
     * text.
     */
    @GET("checkProductCount")
    Call<Product> checkProductCount(@Query("productCount") long productCount);

    @GET("getFilteredProducts")
    Call<Product> getFilteredProducts(@Query("subCategoryId") String subCatId,
                                      @Query("productBrand") String pBrand,
                                      @Query("productType") String pType);

    @GET("getDistOrders")
    Call<Product> getMyOrders(@Query("distributorCode") String dist_code);

    @GET("getNotificationItems")
    Call<NotificationsResponse> getNotificationItems();

}
