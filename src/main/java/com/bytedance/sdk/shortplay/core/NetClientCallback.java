/*
 * Adapts an OkHttp Callback to NetClient.ResultCallback for replies that are used as they arrive.
 * Transport failures, non-200 codes, a missing body and a failed body read all become onError, and
 * a 200 body read in full goes to onSuccess. A null callback makes every event a no-op.
 */
package com.bytedance.sdk.shortplay.core;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain-text Callback. It uses the same 200-only rule as post but does no salt or decryption
 * handling.
 */
final class NetClientCallback implements Callback {

    final NetClient client;
    final NetClient.ResultCallback callback;

    public NetClientCallback(NetClient client, NetClient.ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        if (callback != null) {
            callback.onError(e);
        }
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        if (callback == null) {
            return;
        }
        int code = response.code();
        if (code != 200) {
            callback.onError(new IOException("response code is ".concat(String.valueOf(code))));
            return;
        }
        ResponseBody body = response.body();
        if (body != null) {
            // string() reads the whole body. An IOException thrown here goes to callback.onError.
            String string;
            try {
                string = body.string();
            } catch (IOException e) {
                callback.onError(e);
                return;
            }
            // onSuccess is outside the try, so an exception it throws propagates to OkHttp instead
            // of being turned into onError.
            callback.onSuccess(string);
        } else {
            callback.onError(new IOException("response body is null"));
        }
    }
}
