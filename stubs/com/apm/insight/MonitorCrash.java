// Stand-in for APM Insight (com.apm.insight crash monitor), not served by Maven Central: the type the player's state names.
package com.apm.insight;

/** Never created in this build (the player's APM set-up is left out); only its config is reached. */
public final class MonitorCrash {
    private final Config config = new Config();

    public Config config() {
        return config;
    }

    public static final class Config {
        public String deviceId;

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
