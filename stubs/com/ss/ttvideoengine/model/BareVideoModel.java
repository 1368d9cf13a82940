// Stand-in for the TTVideoEngine player SDK (BytePlus VOD), not served by Maven Central: called members only.
package com.ss.ttvideoengine.model;

import java.util.ArrayList;
import java.util.List;

public class BareVideoModel extends VideoModel {
    public static class Builder {
        private final BareVideoModel model = new BareVideoModel();

        public Builder vid(String v) { model.vid = v; return this; }
        public Builder duration(int v) { model.duration = v; return this; }
        public Builder setVideoInfos(List<VideoInfo> v) { model.videoInfos = new ArrayList<>(v); return this; }
        public Builder adaptive(boolean v) { return this; }
        public BareVideoModel build() { return model; }
    }
}
