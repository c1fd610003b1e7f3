/*
 * Wraps one city name, which toString returns as is, or null if it was never set.
 */
package com.pelteren.supremepipes.model;

public class City {


    private String CityName;

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    @Override
    public String toString() {
        return CityName;
    }
}
