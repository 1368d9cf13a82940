/*
 * Writes SDK log lines under one fixed tag. Warnings and errors are always written, while debug
 * lines appear only when the SDK config exists and has debug set. A null warning message is logged
 * as the text null.
 */
package com.bytedance.sdk.shortplay.core;

import android.util.Log;

import com.bytedance.sdk.shortplay.api.PSSDK;

public final class ShortPlayLogger {

    private static final String TAG = "PSSDK1011";

    public static void logWarn(final Object message) {
        final String t = message == null ? "null" : message.toString();
        Log.w(TAG, t);
    }

    public static void logDebug(final String message) {
        final PSSDK.Config config = ShortPlaySdk.getConfig();
        if (config == null) {
            return;
        }
        if (config.debug) {
            Log.d(TAG, message);
        }
    }

    public static void logError(final String message, final Throwable t) {
        Log.e(TAG, message, t);
    }
}
