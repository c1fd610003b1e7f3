/*
 * Holds one stored push notification as six text fields. Every field has a getter, and only
 * message has a setter, so only the message can be changed here after the object is filled.
 */
package com.pelteren.supremepipes.model;

/**
 * One push notification as stored in the notification table.
 */
public class NotificationMaster {

    private String notification_id;
    private String message;
    private String push_type;
    private String product_image;
    private String datetime;
    /**
     * Held as text rather than a boolean, so callers read its string value.
     */
    private String with_image;

    public String getNotification_id() {
        return notification_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPush_type() {
        return push_type;
    }

    public String getProduct_image() {
        return product_image;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getWith_image() {
        return with_image;
    }

}
