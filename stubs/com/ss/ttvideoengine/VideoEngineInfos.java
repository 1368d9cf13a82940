// Stand-in for the TTVideoEngine player SDK (BytePlus VOD), not served by Maven Central: called members only.
package com.ss.ttvideoengine;

/** An engine info report; "mdlhitcachesize" tells how many bytes came from the media cache. */
public class VideoEngineInfos {
    private final String key;
    private final String playTaskKey;
    private final long hitCacheSize;

    public VideoEngineInfos(String key, String playTaskKey, long hitCacheSize) {
        this.key = key;
        this.playTaskKey = playTaskKey;
        this.hitCacheSize = hitCacheSize;
    }

    public String getKey() { return key; }
    public String getUsingMDLPlayTaskKey() { return playTaskKey; }
    public long getUsingMDLHitCacheSize() { return hitCacheSize; }
}
