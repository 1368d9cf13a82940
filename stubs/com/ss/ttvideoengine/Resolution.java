// Stand-in for the TTVideoEngine player SDK (BytePlus VOD), not served by Maven Central: called members only.
package com.ss.ttvideoengine;

/** Stream resolutions, named as the server's Definition field names them. */
public enum Resolution {
    Undefine(-1, ""), Standard(0, "360p"), High(1, "480p"), SuperHigh(2, "720p"), ExtremelyHigh(3, "1080p");

    private final int index;
    private final String name;

    Resolution(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public static Resolution[] getAllResolutions() {
        return new Resolution[]{Standard, High, SuperHigh, ExtremelyHigh};
    }

    public int getIndex() {
        return index;
    }

    public String toString(int type) {
        return name;
    }
}
