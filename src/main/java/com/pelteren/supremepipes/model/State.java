/*
 * Holds a state's name and its cities as a list of plain strings rather than City objects.
 */
package com.pelteren.supremepipes.model;

import java.util.ArrayList;

public class State {
    private String StateName;
    private ArrayList<String> Cities;

    public ArrayList<String> getCities() {
        return Cities;
    }

    public void setCities(ArrayList<String> cities) {
        Cities = cities;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    /**
     * Gives back only the name, or null if it was never set.
     */
    @Override
    public String toString() {
        return StateName;
    }
}
