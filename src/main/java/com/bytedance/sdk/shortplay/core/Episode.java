package com.bytedance.sdk.shortplay.core;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.ss.ttvideoengine.model.IVideoModel;

/** One playable episode of a drama, as the player's server returned it. */
public final class Episode {
    public final ShortPlay shortPlay;
    public final int index;
    public final String vid;
    public final String country;
    /** Replaced when a play-auth token refresh brings new streams. */
    public volatile IVideoModel videoModel;
    /** A token refresh is in flight. */
    public volatile boolean tokenRequesting;
    /** The token was refreshed once; no second refresh is asked for. */
    public volatile boolean tokenRefreshed;

    public Episode(ShortPlay shortPlay, int index, String vid, String country, IVideoModel videoModel) {
        this.shortPlay = shortPlay;
        this.index = index;
        this.vid = vid;
        this.country = country;
        this.videoModel = videoModel;
    }
}
