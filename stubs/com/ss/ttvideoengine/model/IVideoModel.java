// Stand-in for the TTVideoEngine player SDK (BytePlus VOD), not served by Maven Central: called members only.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.List;

/** The streams of one video. */
public interface IVideoModel {
    Resolution[] getSupportResolutions();

    String[] getSupportSubtitleLangs();

    /** The streams, best first as the server listed them. */
    List<VideoInfo> getVideoInfos();
}
