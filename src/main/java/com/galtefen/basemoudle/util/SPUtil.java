/*
 * Reads and writes values in one private preferences file of the running application. The runtime
 * type of the value picks the typed getter or putter.
 */
package com.galtefen.basemoudle.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtefen.basemoudle.BaseApplication;

/**
 * Stored settings. get returns a value of the default's type.
 */
public class SPUtil {
    private static final String FILE_NAME = "sp_config";

    private static SharedPreferences getSp() {
        return BaseApplication.Companion.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The default decides the read: get(key, false) reads a boolean and get(key, 0) an int. Any
     * other default is cast to String, so it must be a String or null.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = getSp();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Other types are stored as their string form and come back as text.
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory values at once, so a get right after sees the new value.
        editor.apply();
    }
}
