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
    private String with_image;

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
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

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getWith_image() {
        return with_image;
    }

    public void setWith_image(String with_image) {
        this.with_image = with_image;
    }

}
