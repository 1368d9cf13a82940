// Stand-in for TTSDK (BytePlus VOD player environment), not served by Maven Central: called members only.
package config;

import android.content.Context;

import com.pandora.ttlicense2.LicenseManager;

public class VodConfigBuilder {
    public Context appContext;
    public String appId;
    public String appName;
    public String appChannel;
    public String licenseUri;
    public LicenseManager.Callback licenseCallback;
    /** The video cache settings (CacheConfigBuilder.build()). */
    public Object cacheConfig;
    public LogConfig logConfig;
}
