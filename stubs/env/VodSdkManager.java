// Stand-in for TTSDK (BytePlus VOD player environment), not served by Maven Central: called members only.
package env;

import config.VodConfig;

/** The published player config; engines are made only once it is set. */
public final class VodSdkManager {
    public static VodConfig config;
    public static boolean initialized;

    public static synchronized VodConfig getConfig() {
        return config;
    }

    public static void initVodModules() {
        logging.EnvLogger.logInfo("Env", "vod modules ready");
    }

    public static void initPreloadModules() {
    }

    public static void initStrategyModules() {
    }
}
