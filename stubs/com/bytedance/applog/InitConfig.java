// Stand-in for AppLog (com.bytedance.applog event log SDK), not served by Maven Central: records events locally.
package com.bytedance.applog;

public class InitConfig {
    public final String appId;
    public final String channel;
    public int uriConfig;
    public boolean macEnable;
    public boolean imeiEnable;
    public boolean autoStart;
    public boolean autoTrackEnabled;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int v) { uriConfig = v; }
    public void setMacEnable(boolean v) { macEnable = v; }
    public void setImeiEnable(boolean v) { imeiEnable = v; }
    public void setAutoStart(boolean v) { autoStart = v; }
    public void setAutoTrackEnabled(boolean v) { autoTrackEnabled = v; }
}
