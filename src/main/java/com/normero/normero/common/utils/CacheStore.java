/*
 * Keeps one instance per application over a private preferences file, and each put writes
 * synchronously through commit, returning whether the write reached storage.
 */
package com.normero.normero.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store kept in the app's shared preferences.
 */
public class CacheStore {
    private static final String NAME = "NormeroCacheStore";
    private static CacheStore instance;
    private final Context application;
    private final SharedPreferences preferences;

    private CacheStore(Context context) {
        application = context.getApplicationContext();
        preferences = application.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized CacheStore getInstance(Context context) {
        // Only the application context is compared, so any context of the same app reuses the
        // instance.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new CacheStore(context);
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean putString(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public int getInt(String key, int defaultValue) {
        // Reading a key that holds a non-int value throws ClassCastException.
        return preferences.getInt(key, defaultValue);
    }

    public boolean putInt(String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }
}
