// Stand-in for the TTVideoEngine render surface type (BytePlus VOD), not served by Maven Central.
package com.ss.texturerender;

public class VideoSurface {
}
