// Stand-in for TTSDK (BytePlus VOD player environment), not served by Maven Central: called members only.
package com.pandora.common.applog;

import android.content.Context;

import com.bytedance.applog.IAppLogInstance;

/** TTSDK's event log; absent here (AppLogSupport.isAvailable() is false). */
public final class AppLogWrapper {
    public static void init(Context context, String appId, String region, String channel, boolean vodInitialized, boolean autoStart) {
    }

    public static IAppLogInstance getAppLogInstance() {
        return null;
    }

    public static String getDid() {
        return "";
    }
}
