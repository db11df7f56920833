/*
 * Keeps the VPN module's flags and strings in one private preferences file, opened once per
 * instance; every write goes through apply().
 */
package com.obnoria.vpnwithdownloader;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the VPN module's private preferences file. A missing boolean reads as false.
 */
public class Preference {

    public static final String PREFS_NAME = "vpn_preference";

    private SharedPreferences sharedPreferences;

    public Preference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isBooleenPreference(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void setBooleanpreference(String key, boolean value) {
        // apply() writes to disk in the background, yet a later isBooleenPreference call in the
        // same process already sees the new value.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void setStringpreference(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
