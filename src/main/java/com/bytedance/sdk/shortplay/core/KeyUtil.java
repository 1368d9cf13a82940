package com.bytedance.sdk.shortplay.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

/**
 * Per-request keys for the player's server: a random salt goes out in the Salt header, and both sides
 * derive the body key from the shared security key and that salt.
 */
public final class KeyUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** 16 random bytes as 32 hex characters. */
    public static String generateSalt() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return toHex(bytes);
    }

    /** Hex of SHA-256(securityKey + ":" + salt). */
    public static String deriveKey(String salt) {
        String securityKey = ShortPlaySdk.getConfig() != null ? ShortPlaySdk.getConfig().securityKey : "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return toHex(digest.digest((securityKey + ":" + salt).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
