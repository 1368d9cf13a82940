// Stand-in for TTSDK (BytePlus VOD player environment), not served by Maven Central: called members only.
package env;

import com.bytedance.applog.IDataObserver;

/** Finishes the module init once a device id is known. */
public class DeviceIdObserver implements IDataObserver {
    @Override
    public void onIdLoaded(String did) {
        VodSdkManager.initVodModules();
        VodSdkManager.initPreloadModules();
        VodSdkManager.initStrategyModules();
    }
}
