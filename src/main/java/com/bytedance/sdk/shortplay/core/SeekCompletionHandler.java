/*
 * Receives the engine's seek-completion callback for the player given at construction; the success
 * flag is not acted on.
 */
package com.bytedance.sdk.shortplay.core;

import com.ss.ttvideoengine.SeekCompletionListener;

public final class SeekCompletionHandler implements SeekCompletionListener {

    final VideoPlayer player;

    public SeekCompletionHandler(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(boolean success) {
    }
}
