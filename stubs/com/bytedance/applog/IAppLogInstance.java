// Stand-in for AppLog (com.bytedance.applog event log SDK), not served by Maven Central: records events locally.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

public interface IAppLogInstance {
    void init(Context context, InitConfig config);

    void addDataObserver(IDataObserver observer);

    String getDid();

    void onEventV3(String event, JSONObject params);
}
