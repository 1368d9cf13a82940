/*
 * Immutable pair of a list index and a video id, both set once in the constructor and read through
 * getters.
 */
package com.tv.dramaflix.data.model;

public final class PlayIndexVideoEvent {
    public PlayIndexVideoEvent(int index, long videoId) {
        this.index = index;
        this.videoId = videoId;
    }

    private final int index;

    private final long videoId;

    public final int getIndex() {
        return index;
    }

    public final long getVideoId() {
        return videoId;
    }
}
