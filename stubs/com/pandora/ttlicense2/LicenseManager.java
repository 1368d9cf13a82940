// Stand-in for TTSDK (BytePlus VOD player environment), not served by Maven Central: called members only.
package com.pandora.ttlicense2;

import android.content.Context;

/** The player licence check. This stand-in holds no licence and refuses every one it is given. */
public final class LicenseManager {
    private static LicenseManager instance;

    public interface Callback {
        void onLicenseLoadSuccess(String type, String licenseId);

        void onLicenseLoadError(String type, Exception e, boolean retry);

        void onLicenseLoadRetry(String type);

        void onLicenseUpdateSuccess(String type, String licenseId);

        void onLicenseUpdateError(String type, Exception e, boolean retry);

        void onLicenseUpdateRetry(String type);
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new LicenseManager();
    }

    public static synchronized LicenseManager getInstance() {
        return instance;
    }

    public void addLicense(String uri, Callback callback) {
        if (callback != null) {
            callback.onLicenseLoadError("vod", new SecurityException("licence refused: " + uri), false);
        }
    }
}
