/*
 * Carries a list of NotificationItem entries together with an error flag.
 */
package com.pelteren.supremepipes.model;

import java.util.ArrayList;

public class NotificationsResponse {

    private ArrayList<NotificationItem> notificationItem;

    /**
     * Boxed Boolean: it is null until set, and unboxing it in an if then throws
     * NullPointerException.
     */
    private Boolean error;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public ArrayList<NotificationItem> getNotificationItem() {
        return notificationItem;
    }

    public void setNotificationItem(ArrayList<NotificationItem> notificationItem) {
        this.notificationItem = notificationItem;
    }

}
