/*
 * Plain data holder for one catalogue row, with getters and setters and no other logic. One shape
 * carries three kinds of row: top-level category in the cat fields, sub-category in the subCat
 * fields and brand in the brand fields, plus shared status and timestamp fields. Every field is a
 * String that starts null, so a reader gets null for any field its source did not fill.
 * catMoreInfo, catParentId and catOrder have getters but no setters, so only code that writes
 * fields directly, such as reflective JSON parsing, can fill them.
 */
package com.pelteren.supremepipes.model;

/**
 * A category, sub-category or brand row; each use fills only its own fields.
 */
public class Categories {

    private String catId;
    private String catName;
    private String catImage;
    private String catDescription;
    private String catMoreInfo;
    /**
     * Held as text; nothing here checks that it matches another row's catId.
     */
    private String catParentId;
    /**
     * Held as text, so sorting by it compares strings unless the caller converts it first.
     */
    private String catOrder;
    private String brandId;
    private String brandName;
    private String subCatId;
    private String subCatName;
    /**
     * SubCategoryAdapter calls isEmpty on this value to decide whether to load an image.
     */
    private String subCatImage;
    /**
     * Only a setter exists, so nothing in this class returns this value.
     */
    private String subCatDescription;
    /**
     * Status, dates and the update flag stay as text, with no parsing or validation in this class.
     */
    private String status;
    private String updated_date;
    private String date_added;
    private String is_updated;
    private String last_modified;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatImage() {
        return catImage;
    }

    public void setCatImage(String catImage) {
        this.catImage = catImage;
    }

    public String getCatDescription() {
        return catDescription;
    }

    public void setCatDescription(String catDescription) {
        this.catDescription = catDescription;
    }

    public String getCatMoreInfo() {
        return catMoreInfo;
    }

    public String getCatParentId() {
        return catParentId;
    }

    public String getCatOrder() {
        return catOrder;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public String getSubCatImage() {
        return subCatImage;
    }

    public void setSubCatImage(String subCatImage) {
        this.subCatImage = subCatImage;
    }

    public void setSubCatDescription(String subCatDescription) {
        this.subCatDescription = subCatDescription;
    }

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

}
