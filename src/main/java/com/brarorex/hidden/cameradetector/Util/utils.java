package com.brarorex.hidden.cameradetector.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings' integer flags, kept in SharedPreferences so that they outlive the screens.
 */
public class utils {
    private final SharedPreferences preferences;

    public utils(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public void saveInPref_Int(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Returns 0 when nothing is stored under the key. */
    public int getIntfrom(String key) {
        return preferences.getInt(key, 0);
    }
}
