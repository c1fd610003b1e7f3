/*
 * Stores the login flag in a private "session" SharedPreferences file; a read before any write
 * gets "0", so a fresh install counts as logged out.
 */
package com.pelteren.supremepipes.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the distributor's login status as text: "1" once logged in, "0" until then.
 */
public class SessionManager {

    private static final String PREF_NAME = "session";

    private static final String KEY_LOGIN_STATUS = "login_status";

    private SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void set_login_status(String status) {
        // commit writes to disk before returning, so a get_login_status call right after sees the
        // new value.
        pref.edit().putString(KEY_LOGIN_STATUS, status).commit();
    }

    public String get_login_status() {
        return pref.getString(KEY_LOGIN_STATUS, "0");
    }

}
