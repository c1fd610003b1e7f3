/*
 * Bundles five results, two Category and three Product objects, into one value so they can be
 * passed along together; its fields are public and can also be reached through getters and
 * setters.
 */
package com.pelteren.supremepipes.model;

public class CombinedObservableData {
    public Category categories;
    public Product products;
    public Product productItem;
    public Category brands;
    public Product distributor;

    /**
     * Arguments are positional and share types: categories and brands are both Category, while
     * products, productItem and distributor are all Product, so a swapped argument still compiles.
     */
    public CombinedObservableData(Category categories, Product products, Product productItem, Category brands, Product distributor) {
        this.categories = categories;
        this.products = products;
        this.productItem = productItem;
        this.brands = brands;
        this.distributor = distributor;
    }

    public Product getDistributor() {
        return distributor;
    }

    public void setDistributor(Product distributor) {
        this.distributor = distributor;
    }

    public Category getBrands() {
        return brands;
    }

    public void setBrands(Category brands) {
        this.brands = brands;
    }

    public Product getProductItem() {
        return productItem;
    }

    public void setProductItem(Product productItem) {
        this.productItem = productItem;
    }

    public Category getCategories() {
        return categories;
    }

    public void setCategories(Category categories) {
        this.categories = categories;
    }

    public Product getProducts() {
        return products;
    }

    public void setProducts(Product products) {
        this.products = products;
    }

}
