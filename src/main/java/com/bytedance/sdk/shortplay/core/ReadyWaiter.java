package com.bytedance.sdk.shortplay.core;

import com.bytedance.sdk.shortplay.api.PSSDK;

/** Waits for init, then lets the request go on or tells it why it cannot. */
final class ReadyWaiter implements PSSDK.PSSDKInitListener {
    private final ShortPlayApi.ReadyCallback callback;

    ReadyWaiter(ShortPlayApi.ReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onInitFinished(boolean success, PSSDK.ErrorInfo errorInfo) {
        if (success) {
            callback.onReady();
        } else {
            callback.onError(errorInfo);
        }
    }
}
