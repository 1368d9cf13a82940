// Stand-in for TTSDK (BytePlus VOD player environment), not served by Maven Central: called members only.
package com.pandora.vod;

import android.content.Context;

import config.VodConfig;

/** Called by reflection from the init. */
public final class VodSDK {
    public static void initLog(Context context, String dir) {
    }

    public static void init(VodConfig config) {
    }
}
