package com.pelteren.supremepipes.model;

import java.util.ArrayList;

/**
 * Filter options: types and brands with their counts. error is null until set.
 */
public class Filter {

    private Boolean error;
    private ArrayList<Type> types;
    private ArrayList<Brand> brands;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public ArrayList<Type> getTypes() {
        return types;
    }

    public ArrayList<Brand> getBrands() {
        return brands;
    }

    public void setBrands(ArrayList<Brand> brands) {
        this.brands = brands;
    }

}
