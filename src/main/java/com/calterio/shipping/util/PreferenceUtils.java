package com.calterio.shipping.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.calterio.shipping.app.App;

/**
 * SharedPreferences access, one private preferences file per file name.
 */
public class PreferenceUtils {

    private static SharedPreferences getSp(String fileName) {
        return App.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key.
     */
    public static void put(String fileName, String key, String value) {
        getSp(fileName).edit().putString(key, value).apply();
    }

    public static void put(String fileName, String key, int value) {
        getSp(fileName).edit().putInt(key, value).apply();
    }

    public static void put(String fileName, String key, boolean value) {
        getSp(fileName).edit().putBoolean(key, value).apply();
    }

    /**
     * "" when the key is absent.
     */
    public static String getString(String fileName, String key) {
        return getString(fileName, key, "");
    }

    public static String getString(String fileName, String key, String defValue) {
        return getSp(fileName).getString(key, defValue);
    }

    /**
     * -1 when the key is absent.
     */
    public static int getInt(String fileName, String key) {
        return getInt(fileName, key, -1);
    }

    public static int getInt(String fileName, String key, int defValue) {
        return getSp(fileName).getInt(key, defValue);
    }

    /**
     * false when the key is absent.
     */
    public static boolean getBoolean(String fileName, String key) {
        return getSp(fileName).getBoolean(key, false);
    }
}
