// Stand-in for AppLog (com.bytedance.applog event log SDK), not served by Maven Central: records events locally.
package com.bytedance.applog;

public interface IDataObserver {
    void onIdLoaded(String did);
}
