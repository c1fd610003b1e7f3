/*
 * Gathers many optional pieces of a product-related result in one object: product lists, item
 * details, order details, distributors, size lists, location lists, text fields, and an error flag
 * with a message. Each field starts null and is filled only through its setter, so callers must
 * check for null on whatever part they read.
 */
package com.pelteren.supremepipes.model;

import java.util.ArrayList;

public class Product {

    /**
     * Read and written through getProduct and setProduct, whose names are singular.
     */
    private ArrayList<Products> products;

    /**
     * Exposed as getProductItem and setProductItem rather than under this field's own name.
     */
    private ArrayList<ProductItem> productItemDetails;

    private String subCatInfo;

    private ArrayList<OrderDetail> orderDetails;

    /**
     * Boxed, so it may be null; unboxing an unset value throws NullPointerException.
     */
    private Boolean error;

    private String message;

    /**
     * Sizes are kept as text, one list per unit; this class keeps no link between the entries of
     * the three lists.
     */
    private ArrayList<String> sizeInMm;

    private ArrayList<String> sizeInLtr;

    private ArrayList<String> sizeInMtr;

    private String brandName;

    private String productInfo;

    /**
     * Location names are held as plain strings, unlike the Country, State and City types.
     */
    private ArrayList<String> state;

    private ArrayList<String> district;

    private ArrayList<Distributor> distributors;

    public ArrayList<Distributor> getDistributors() {
        return distributors;
    }

    public void setDistributors(ArrayList<Distributor> distributors) {
        this.distributors = distributors;
    }

    public ArrayList<String> getState() {
        return state;
    }

    public void setState(ArrayList<String> state) {
        this.state = state;
    }

    public ArrayList<String> getDistrict() {
        return district;
    }

    public void setDistrict(ArrayList<String> district) {
        this.district = district;
    }

    /**
     * The brandName getter and its setter sit apart in the file but act on the same field.
     */
    public String getBrandName() {
        return brandName;
    }

    public ArrayList<String> getSizeInLtr() {
        return sizeInLtr;
    }

    public void setSizeInLtr(ArrayList<String> sizeInLtr) {
        this.sizeInLtr = sizeInLtr;
    }

    public ArrayList<String> getSizeInMm() {
        return sizeInMm;
    }

    public void setSizeInMm(ArrayList<String> sizeInMm) {
        this.sizeInMm = sizeInMm;
    }

    public ArrayList<String> getSizeInMtr() {
        return sizeInMtr;
    }

    public void setSizeInMtr(ArrayList<String> sizeInMtr) {
        this.sizeInMtr = sizeInMtr;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public ArrayList<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(ArrayList<OrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public ArrayList<Products> getProduct() {
        return products;
    }

    public void setProduct(ArrayList<Products> product) {
        this.products = product;
    }

    public ArrayList<ProductItem> getProductItem() {
        return productItemDetails;
    }

    public void setProductItem(ArrayList<ProductItem> productItem) {
        this.productItemDetails = productItem;
    }

    public String getSubCatInfo() {
        return subCatInfo;
    }

    public void setSubCatInfo(String subCatInfo) {
        this.subCatInfo = subCatInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
