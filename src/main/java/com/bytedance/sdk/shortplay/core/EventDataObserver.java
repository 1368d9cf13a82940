package com.bytedance.sdk.shortplay.core;

import com.bytedance.applog.IDataObserver;

/** Hands a device id that the event log has just loaded to DeviceInfo. */
final class EventDataObserver implements IDataObserver {
    @Override
    public void onIdLoaded(String did) {
        DeviceInfo.setDid(did);
    }
}
