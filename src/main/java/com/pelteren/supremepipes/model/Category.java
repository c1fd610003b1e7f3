/*
 * Groups three lists of Categories items, for categories, subcategories and brands, with an error
 * flag; each list is null until its setter runs.
 */
package com.pelteren.supremepipes.model;

import java.util.ArrayList;

public class Category {

    private ArrayList<Categories> categories;

    private ArrayList<Categories> subCategories;

    private ArrayList<Categories> brands;

    /**
     * Boxed, so it is null until set, and unboxing it in a condition then throws
     * NullPointerException.
     */
    private Boolean error;

    public ArrayList<Categories> getBrands() {
        return brands;
    }

    public void setBrands(ArrayList<Categories> brands) {
        this.brands = brands;
    }

    /**
     * The accessor names are singular while the field is plural; this pair reads and writes
     * subCategories.
     */
    public ArrayList<Categories> getSubCategory() {
        return subCategories;
    }

    public void setSubCategory(ArrayList<Categories> subCategory) {
        this.subCategories = subCategory;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public ArrayList<Categories> getCategory() {
        return categories;
    }

    public void setCategory(ArrayList<Categories> category) {
        this.categories = category;
    }

}
