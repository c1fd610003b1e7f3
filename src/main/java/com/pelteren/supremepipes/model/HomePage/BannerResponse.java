package com.pelteren.supremepipes.model.HomePage;

import java.util.ArrayList;

/**
 * Reply of getBanner: code 200 on success, a message and the banners.
 */
public class BannerResponse {

    private int code;
    private String message;
    private ArrayList<BannerData> bannerData;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<BannerData> getBannerData() {
        return bannerData;
    }

}
