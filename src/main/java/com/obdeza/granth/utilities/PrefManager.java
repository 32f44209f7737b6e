package com.obdeza.granth.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings and caches of the app, kept in one SharedPreferences file.
 */
public class PrefManager {
    private static final String PREF_NAME = "granth_pref";
    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    /**
     * Returns "" when the key was never set.
     */
    public String getString(String key) {
        return pref.getString(key, "");
    }
}
