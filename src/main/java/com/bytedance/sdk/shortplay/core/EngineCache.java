package com.bytedance.sdk.shortplay.core;

import com.ss.ttvideoengine.TTVideoEngine;

import java.util.List;

/**
 * Engines made ahead for upcoming episodes. This player builds each engine when its page shows, so
 * nothing is kept: get finds none and VodPlayerHelper builds a fresh one.
 */
final class EngineCache {
    static TTVideoEngine get(Episode episode) {
        return null;
    }

    static void preload(Episode episode) {
    }

    static void cacheEpisodes(List<Episode> episodes) {
    }

    static void reportLongPlay(Episode episode) {
        ShortPlayLogger.logDebug("long play: " + (episode != null ? episode.index : -1));
    }
}
