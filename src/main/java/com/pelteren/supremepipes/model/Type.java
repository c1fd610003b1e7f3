package com.pelteren.supremepipes.model;

/**
 * A product type and its product count, both held as text.
 */
public class Type {

    private String typeName;
    private String productCount;

    public String getTypeName() {
        return typeName;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

}
