package com.bytedance.sdk.shortplay.core;

/** The player's access token, sent as the accesstoken header when one is stored. */
final class AccessTokenStore {
    private static volatile String token = "";

    static void load() {
        token = LocalStore.getString("access_token", "");
    }

    static String getToken() {
        return token;
    }
}
