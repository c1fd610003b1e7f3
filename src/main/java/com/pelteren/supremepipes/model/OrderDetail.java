package com.pelteren.supremepipes.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One placed order. order_detail_list holds its items; OrderDetailActivity reads it from the JSON
 * form of this object.
 */
public class OrderDetail implements Serializable {

    private String orderNumber;
    private String orderDate;
    private String totalItems;
    private String status;
    private ArrayList<Products> order_detail_list;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
