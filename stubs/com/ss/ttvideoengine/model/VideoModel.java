// Stand-in for the TTVideoEngine player SDK (BytePlus VOD), not served by Maven Central: called members only.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;

/** A video's streams as the engine knows them. */
public class VideoModel implements IVideoModel {
    protected String vid;
    protected int duration;
    protected List<VideoInfo> videoInfos = new ArrayList<>();

    @Override
    public Resolution[] getSupportResolutions() {
        List<Resolution> out = new ArrayList<>();
        for (VideoInfo info : videoInfos) {
            if (info.resolution != null && info.resolution != Resolution.Undefine && !out.contains(info.resolution)) {
                out.add(info.resolution);
            }
        }
        return out.toArray(new Resolution[0]);
    }

    @Override
    public String[] getSupportSubtitleLangs() {
        return new String[0];
    }

    @Override
    public List<VideoInfo> getVideoInfos() {
        return videoInfos;
    }
}
