// Stand-in for TTSDK (BytePlus VOD player environment), not served by Maven Central: called members only.
package config;

import android.content.Context;

import com.pandora.ttlicense2.LicenseManager;

public class VodConfig {
    public final Context appContext;
    public final String appId;
    public final String appName;
    public final String appChannel;
    public final String licenseUri;
    public final LicenseManager.Callback licenseCallback;
    public final Object cacheConfig;
    public final LogConfig logConfig;

    public VodConfig(VodConfigBuilder b) {
        appContext = b.appContext;
        appId = b.appId;
        appName = b.appName;
        appChannel = b.appChannel;
        licenseUri = b.licenseUri;
        licenseCallback = b.licenseCallback;
        cacheConfig = b.cacheConfig;
        logConfig = b.logConfig;
    }

    @Override
    public String toString() {
        return "VodConfig{appId=" + appId + ", appName=" + appName + ", channel=" + appChannel + ", license=" + licenseUri + "}";
    }
}
