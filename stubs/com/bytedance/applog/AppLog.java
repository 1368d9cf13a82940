// Stand-in for AppLog (com.bytedance.applog event log SDK), not served by Maven Central: logs events locally.
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Keeps a device id in local preferences and logs the events to logcat; nothing is uploaded. */
public final class AppLog implements IAppLogInstance {
    private String did;
    private final List<IDataObserver> observers = new ArrayList<>();

    public static IAppLogInstance newInstance() {
        return new AppLog();
    }

    @Override
    public void init(Context context, InitConfig config) {
        SharedPreferences prefs = context.getSharedPreferences("applog_local", Context.MODE_PRIVATE);
        did = prefs.getString("did", null);
        if (did == null) {
            did = UUID.randomUUID().toString();
            prefs.edit().putString("did", did).apply();
        }
    }

    @Override
    public void addDataObserver(IDataObserver observer) {
        observers.add(observer);
        if (did != null) observer.onIdLoaded(did);
    }

    @Override
    public String getDid() {
        return did;
    }

    @Override
    public void onEventV3(String event, JSONObject params) {
        Log.d("AppLog", event + " " + params);
    }
}
