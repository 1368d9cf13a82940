// Stand-in for the TTVideoEngine player SDK (BytePlus VOD), not served by Maven Central: called members only.
package com.ss.ttvideoengine.source;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.IVideoModel;

/** What an engine plays: a video id, its streams and the preferred resolution. */
public class VideoModelSource {
    public final String vid;
    public final IVideoModel videoModel;
    public final Resolution resolution;

    private VideoModelSource(String vid, IVideoModel videoModel, Resolution resolution) {
        this.vid = vid;
        this.videoModel = videoModel;
        this.resolution = resolution;
    }

    public static class Builder {
        private String vid;
        private IVideoModel videoModel;
        private Resolution resolution;

        public Builder setVid(String vid) { this.vid = vid; return this; }
        public Builder setVideoModel(IVideoModel model) { this.videoModel = model; return this; }
        public Builder setResolution(Resolution resolution) { this.resolution = resolution; return this; }
        public VideoModelSource build() { return new VideoModelSource(vid, videoModel, resolution); }
    }
}
