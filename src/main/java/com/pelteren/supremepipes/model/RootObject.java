/*
 * Top of the location tree: a list of Country objects, each holding State objects whose cities are
 * plain strings.
 */
package com.pelteren.supremepipes.model;

import java.util.ArrayList;

public class RootObject {
    private ArrayList<Country> Countries;


    public ArrayList<Country> getCountries() {
        return Countries;
    }

    public void setCountries(ArrayList<Country> countries) {
        this.Countries = countries;
    }
}
