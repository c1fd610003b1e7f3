/*
 * Data holder for a product, with getters and setters and no other logic. One shape serves every
 * source, so for any one use most fields stay null. It is Serializable because OrderDetail is
 * serialized with its list of these when MyOrders puts an order into an Intent extra. colour,
 * description and dimension have setters but no getters, so values written there are never read
 * back through this class.
 */
package com.pelteren.supremepipes.model;

import java.io.Serializable;

/**
 * One product row, from the backend, the local tables, the cart or an order. Every value is text
 * except productQuantity. getName/setName and getProductName/setProductName share productName.
 */
public class Products implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding,
     * removing or retyping a field changes that value, and bytes written under the old shape then
     * fail to deserialize.
     */
    private String productId;
    private String productName;
    private String productImage;
    private String productInfo;
    private String subCatId;
    private String subCatName;
    private String subCatInfo;
    private String brandId;
    private String prodTechName;
    private String newArrivalStatus;
    private String productType;
    private String productItemCode;
    /**
     * A boxed Integer that starts null, unlike a primitive that would start at 0.
     */
    private Integer productQuantity;
    /**
     * Text, like every id here.
     */
    private String distId;
    private String colour;
    private String description;
    private String dimension;
    private String status;
    private String updated_date;
    private String date_added;
    private String is_updated;
    private String last_modified;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public String getSubCatName() {
        return subCatName;
    }

    public void setSubCatName(String subCatName) {
        this.subCatName = subCatName;
    }

    public String getSubCatInfo() {
        return subCatInfo;
    }

    public void setSubCatInfo(String subCatInfo) {
        this.subCatInfo = subCatInfo;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getProdTechName() {
        return prodTechName;
    }

    public void setProdTechName(String prodTechName) {
        this.prodTechName = prodTechName;
    }

    public String getNewArrivalStatus() {
        return newArrivalStatus;
    }

    public void setNewArrivalStatus(String newArrivalStatus) {
        this.newArrivalStatus = newArrivalStatus;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductItemCode() {
        return productItemCode;
    }

    public void setProductItemCode(String productItemCode) {
        this.productItemCode = productItemCode;
    }

    /**
     * Returns the box itself, so assigning it to an int or doing arithmetic on it throws
     * NullPointerException when no quantity was set.
     */
    public Integer getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(Integer productQuantity) {
        this.productQuantity = productQuantity;
    }

    public String getDistId() {
        return distId;
    }

    public void setDistId(String distId) {
        this.distId = distId;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    /**
     * Status, dates and the update flag stay as text, with no parsing or validation in this class.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public String getDate_added() {
        return date_added;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public String getIs_updated() {
        return is_updated;
    }

    public void setIs_updated(String is_updated) {
        this.is_updated = is_updated;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    /**
     * Same field as getProductName.
     */
    public String getName() {
        return productName;
    }

    /**
     * Writes productName, so it and setProductName overwrite each other; the last call wins.
     */
    public void setName(String name) {
        this.productName = name;
    }

}
