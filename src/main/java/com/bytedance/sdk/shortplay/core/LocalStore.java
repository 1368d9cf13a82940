package com.bytedance.sdk.shortplay.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The player's own small key-value store (device id, advertising id, access token). */
final class LocalStore {
    private static SharedPreferences prefs() {
        Context context = ShortPlaySdk.getAppContext();
        return context == null ? null : context.getSharedPreferences("pssdk_local_store", Context.MODE_PRIVATE);
    }

    static String getString(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    static void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }
}
