/*
 * Holds compile-time constants shared by other code: string keys, a topic name, two notification
 * ids, a shared-preferences file name and key, and integer codes for push-message types.
 */
package com.pelteren.supremepipes.app;

public class Config {
        public static final String REGISTRATION_COMPLETE = "registrationComplete";
        public static final String PUSH_NOTIFICATION = "pushNotification";
        public static final String USER_TOKEN_COMPLETE = "userTokenComplete";
        public static final String DISTRIBUTOR_TOKEN_COMPLETE = "distributorTokenComplete";

        public static final String TOPIC_GLOBAL = "global";

        // id to handle the notification in the notification tray
        public static final int NOTIFICATION_ID = 100;
        /**
         * Kept distinct from NOTIFICATION_ID because Android replaces a posted notification when
         * another is posted with the same id.
         */
        public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

        /**
         * DEVICE_TOKEN is a key read or written inside the preferences file named here.
         */
        public static final String SHARED_PREF = "ah_firebase";
        public static final String DEVICE_TOKEN = "token";

        // type of push messages
        public static final int PUSH_TYPE_NEW_ARRIVALS = 1;
        public static final int PUSH_TYPE_NEWS = 2;
    public static final int PUSH_TYPE_ORDER = 3;
    }
