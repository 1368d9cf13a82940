// Stand-in for the TTVideoEngine player SDK (BytePlus VOD), not served by Maven Central: called members only.
package com.ss.ttvideoengine.model;

public class VideoRef {
    public static final int TYPE_VIDEO = 1;
}
