// Stand-in for the TTVideoEngine player SDK (BytePlus VOD), not served by Maven Central: called members only.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.List;

/** One stream of a video. */
public class VideoInfo {
    public int mVideoDuration;
    public List<String> urls;
    public String spadea;
    public Resolution resolution = Resolution.Undefine;
}
