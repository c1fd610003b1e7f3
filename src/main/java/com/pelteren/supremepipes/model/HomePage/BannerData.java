/*
 * Gson model for one banner entry: the banner_image JSON value is read into and written out of the
 * single field through its getter and setter.
 */
package com.pelteren.supremepipes.model.HomePage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerData {
    @SerializedName("banner_image")
    @Expose
    private String banner_image;

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }
}
