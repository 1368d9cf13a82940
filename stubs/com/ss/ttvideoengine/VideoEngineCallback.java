// Stand-in for the TTVideoEngine player SDK (BytePlus VOD), not served by Maven Central: called members only.
package com.ss.ttvideoengine;

import android.view.Surface;

import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.utils.Error;

import java.util.Map;

/** Engine events; every method has an empty default. */
public interface VideoEngineCallback {
    default void onBufferingUpdate(TTVideoEngine engine, int percent) {}
    /** 1 playable, 2 stalled, 3 error. */
    default void onLoadStateChanged(TTVideoEngine engine, int state) {}
    default void onPrepared(TTVideoEngine engine) {}
    default void onPrepare(TTVideoEngine engine) {}
    default void onRenderStart(TTVideoEngine engine) {}
    /** 0 stopped, 1 playing, 2 paused, 3 error. */
    default void onPlaybackStateChanged(TTVideoEngine engine, int state) {}
    default void onCompletion(TTVideoEngine engine) {}
    default void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int position) {}
    default void onError(Error error) {}
    default void onSARChanged(int num, int den) {}
    default void onStreamChanged(TTVideoEngine engine, int type) {}
    default void onABRPredictBitrate(int predictedBitrate, int status) {}
    default void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {}
    default void onRefreshSurface(TTVideoEngine engine) {}
    default void onInfoIdChanged(int infoId) {}
    default void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {}
    default void onVideoStatusException(int status) {}
    default void onVideoURLRouteFailed(Error error, String url) {}
    default void onAVBadInterlaced(Map map) {}
    default void onBufferStart(int reason, int afterFirstFrame, int action) {}
    default void onBufferEnd(int code) {}
    default void onFrameDraw(int frameCount, Map map) {}
    default void onFrameAboutToBeRendered(TTVideoEngine engine, int type, long pts, long wallClockTime, Map map) {}
    default int onSetSurface(TTVideoEngine engine, VideoSurface videoSurface, Surface surface) { return 0; }
    default void onVideoSecondFrame(TTVideoEngine engine) {}
    default void onFirstAVSyncFrame(TTVideoEngine engine) {}
    default void onReadyForDisplay(TTVideoEngine engine) {}
    default String getEncryptedLocalTime() { return ""; }
}
