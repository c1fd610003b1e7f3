/*
 * Holds a brand's name and its product count, each as text behind a plain getter and setter.
 */
package com.pelteren.supremepipes.model;

public class Brand {
    private String brandName;
    /**
     * Kept as a String, so callers must parse it before any arithmetic.
     */
    private String productCount;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

}
