package com.pelteren.supremepipes.model;

/**
 * One entry of NotificationsResponse. No member of it is read yet.
 */
public class NotificationItem {
}
