package com.bytedance.sdk.shortplay.core;

import android.content.Context;

/** Decoder warm-up at init; the framework player needs none. */
final class PlayerWarmup {
    static void warmup(Context context) {
    }
}
