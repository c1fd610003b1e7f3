/*
 * Holds a country's name and its list of State objects, forming the middle level between
 * RootObject and State.
 */
package com.pelteren.supremepipes.model;

import java.util.ArrayList;

public class Country {

    private String CountryName;
    private ArrayList<State> States;

    public ArrayList<State> getStates() {
        return States;
    }

    public void setStates(ArrayList<State> states) {
        States = states;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    /**
     * Returns only the name, or null when it was never set.
     */
    @Override
    public String toString() {
        return CountryName;
    }
}
