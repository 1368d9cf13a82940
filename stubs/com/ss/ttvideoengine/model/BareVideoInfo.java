// Stand-in for the TTVideoEngine player SDK (BytePlus VOD), not served by Maven Central: called members only.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.List;

public class BareVideoInfo extends VideoInfo {
    public String fileHash;
    public long bitrate;
    public int vWidth;
    public int vHeight;
    public String format;
    public String codecType;
    public int mediaType;

    public static class Builder {
        private final BareVideoInfo info = new BareVideoInfo();

        /** The stream's play authorisation (decryption key). */
        public Builder spadea(String v) { info.spadea = v; return this; }
        public Builder duration(int v) { info.mVideoDuration = v; return this; }
        public Builder mediaType(int v) { info.mediaType = v; return this; }
        public Builder urls(List<String> v) { info.urls = v; return this; }
        public Builder fileHash(String v) { info.fileHash = v; return this; }
        public Builder bitrate(long v) { info.bitrate = v; return this; }
        public Builder resolution(Resolution v) { info.resolution = v; return this; }
        public Builder vWidth(int v) { info.vWidth = v; return this; }
        public Builder vHeight(int v) { info.vHeight = v; return this; }
        public Builder format(String v) { info.format = v; return this; }
        public Builder codecType(String v) { info.codecType = v; return this; }
        public BareVideoInfo build() { return info; }
    }
}
