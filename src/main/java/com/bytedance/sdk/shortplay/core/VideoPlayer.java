/*
 * Wraps one video engine for a detail page. It builds the engine lazily in play(), listens to the
 * engine's playback, load, info and error callbacks, and forwards them to an optional
 * PlayerCallback. Most forwards run directly when already on the main thread and are posted there
 * otherwise. setPlayInfo clears the per-episode flags, which callbacks then set again as they
 * arrive. The time from play or prepare to first frame, plus pre-render and cache-hit flags, is
 * sent as stats through the page tracker and EventTracker. Callers set the episode and optionally
 * a surface, then call play; release frees the engine asynchronously and the next play builds a
 * fresh one.
 */
package com.bytedance.sdk.shortplay.core;

import android.content.Context;
import android.os.SystemClock;
import android.view.Surface;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.detail.DetailPageCallback;
import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.VideoEngineInfoListener;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.VideoInfoListener;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.utils.Error;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered in play() as the engine's playback callback, engine-info listener and video-info
 * listener.
 */
public final class VideoPlayer implements VideoEngineCallback, VideoEngineInfoListener, VideoInfoListener {

    /**
     * Supplies the page id and first-resume time for stats, and receives extra stat JSON through
     * reportExtra.
     */
    private final DetailPageCallback statsTracker;
    /**
     * Only autoPlayNextEnable is read here; when it is off, each new engine loops the episode.
     */
    private final PSSDK.DetailPageConfig config;
    private final View view;
    private final Context context;

    /**
     * When null, events are dropped for the UI, but error reporting and stats still happen.
     */
    @Nullable
    public PlayerCallback listener;
    /**
     * Kept across engines so that an engine built later in play() receives the last surface set.
     */
    public Surface surface;

    /**
     * Set by handlePrepared for the current episode and cleared by setPlayInfo.
     */
    public boolean prepared;
    /**
     * Null until play() first builds one; after release() it still points at the released engine.
     */
    @Nullable
    public TTVideoEngine engine;
    /**
     * Episode that play() builds engines for, and that events and errors are tagged with.
     */
    Episode playInfo;
    /**
     * Set when playback state reaches 1 for the current episode; cleared by setPlayInfo.
     */
    public boolean ready;

    /**
     * elapsedRealtime at the last play() or onPrepare; while it is 0, renderCost is reported as 0.
     */
    private long playStartTime;
    /**
     * Whether the engine was already prepared when play() obtained it, reported as is_pre_render;
     * onPrepare clears it.
     */
    private boolean enginePrepared;
    /**
     * Set from the mdlhitcachesize engine info and reported as is_hit_cache at first render.
     */
    private boolean hitCache;
    /**
     * Keeps the long-play report to one per episode.
     */
    private boolean longPlayReported;
    /**
     * True once video info has been handed to a listener, so handlePrepared does not fetch the
     * model again.
     */
    private boolean modelLoaded;

    /**
     * Last position forwarded; setPlayInfo does not reset it.
     */
    private int lastPosition;
    /**
     * Engine state cached from onPlaybackStateChanged and read by isPlaying and isPaused;
     * release() puts it back to 0.
     */
    private int playbackState;
    /**
     * Milliseconds from playStartTime to first render; for example, a start at 5000 and a render
     * at 5350 give 350.
     */
    private long renderCost;
    IVideoModel videoModel;

    /**
     * Reads the cached state from the last callback instead of querying the engine.
     */
    public final boolean isPlaying() {
        return engine != null && playbackState == 1;
    }

    public final boolean isPrepared() {
        return prepared;
    }

    public final boolean isReady() {
        return ready;
    }

    /**
     * Does nothing without an engine; the completion handler ignores the result.
     */
    public final void seekTo(int ms) {
        if (engine != null) {
            engine.seekTo(ms, new SeekCompletionHandler(this));
        }
    }

    /** Keeps the surface for engines built later and gives it to the current one. */
    public final void setSurfaceTexture(android.graphics.SurfaceTexture surfaceTexture) {
        surface = new Surface(surfaceTexture);
        if (engine != null) {
            engine.setSurface(surface);
        }
    }

    public final void pause() {
        // Skips the call when the engine already reports state 2, the value that isPaused treats
        // as paused.
        if (engine != null && engine.getPlaybackState() != 2) {
            engine.pause();
        }
    }

    public final boolean isPaused() {
        return playbackState == 2;
    }

    /**
     * Starts playback and sends a play event only when the engine is not already in state 1.
     */
    public final void play() {
        if (engine == null || engine.isReleased()) {
            // Setting the same episode again clears the per-episode flags, so readiness and stats
            // start fresh for the new engine.
            setPlayInfo(playInfo);
            engine = VodPlayerHelper.createEngine(context, playInfo, false);
            // A missing engine is reported through onError, and play stops there.
            if (engine == null) {
                onError(new Error("engineObtainFail", -1000));
                return;
            }
            // Recorded before playback so that first render can report whether the engine came in
            // pre-rendered.
            enginePrepared = engine.isPrepared();
            engine.setLooping(!config.autoPlayNextEnable);
            engine.setDisplayMode(view, 0);
            engine.setVideoEngineCallback(this);
            engine.setVideoInfoListener(this);
            engine.setVideoEngineInfoListener(this);
            // Without a saved surface, the engine gets one only when setSurfaceTexture is called
            // later.
            if (surface != null) {
                engine.setSurface(surface);
            }
        }

        if (engine != null) {
            int state = engine.getPlaybackState();
            // State 1 means already playing, so a repeated play() sends no event.
            if (state != 1) {
                JSONObject player_stats = new JSONObject();
                try {
                    // reason is 2 when resuming from state 2 and 1 otherwise. For example, a fresh
                    // engine at state 0 gives reason 1 and the stats also go to reportExtra, while
                    // a resume from pause goes only to EventTracker.
                    player_stats.put("reason", state == 2 ? 2 : 1);
                    player_stats.put("action_id", statsTracker.getPageId());
                    if (state != 2) {
                        statsTracker.reportExtra(player_stats);
                    }
                } catch (JSONException ignored) {
                }
                // Sent even if a put failed, carrying whatever fields were set before the failure.
                EventTracker.sendEvent("player_play", player_stats, playInfo);
            }
            // Start of the render-cost interval; onPrepare may restart it.
            playStartTime = SystemClock.elapsedRealtime();
            engine.play();
        }
    }

    /**
     * onPlaybackTime is called on the engine's callback thread. onError also receives the -1000
     * "engineObtainFail" error from play().
     */
    public interface PlayerCallback {
        /**
         * Called for load states 0, 1 and 3.
         */
        void onLoaded();

        /**
         * Called for load state 2.
         */
        void onLoading();

        void onError(Error error);

        void onVideoInfo(PSSDK.VideoPlayInfo info);

        /**
         * Receives the raw engine state after the cached playbackState has been updated.
         */
        void onPlayerState(int state);

        void onCompletion();

        void onRenderStart();

        void onPrepare();

        /**
         * Called only when the position differs from the last one forwarded.
         */
        void onPlaybackTime(int position);

        /**
         * Receives engine.getDuration() each time the prepared path runs.
         */
        void onDurationKnown(long duration);
    }

    /**
     * Keeps the engine reference. play() sees isReleased() and builds a new engine. A released
     * engine reports no further state, so the cached state goes back to 0 here.
     */
    public final void release() {
        if (engine != null && !engine.isReleased()) {
            engine.releaseAsync();
            playbackState = 0;
        }
    }

    /**
     * Does not touch the engine, playbackState, videoModel or lastPosition; call play() to start
     * the new episode.
     */
    public void setPlayInfo(Episode episode) {
        this.playInfo = episode;
        ready = false;
        prepared = false;
        modelLoaded = false;
        longPlayReported = false;
        enginePrepared = false;
        hitCache = false;
    }

    /**
     * Maps engine load states to two callbacks: 2 goes to onLoading, while 0, 1 and 3 go to
     * onLoaded. Any other value is ignored.
     */
    private void notifyLoadState(int state) {
        switch (state) {
            case 0:
                if (listener != null) {
                    listener.onLoaded();
                    return;
                }
                return;
            case 1:
                if (listener != null) {
                    listener.onLoaded();
                    return;
                }
                return;
            case 2:
                if (listener != null) {
                    listener.onLoading();
                    return;
                }
                return;
            case 3:
                if (listener != null) {
                    listener.onLoaded();
                    return;
                }
                return;
        }
    }

    /**
     * Fetches the model from the engine only if none has reached a listener yet, then reports the
     * duration.
     */
    private void handlePrepared(TTVideoEngine engine) {
        prepared = true;
        if (!modelLoaded) {
            IVideoModel videoModel = engine.getIVideoModel();
            if (videoModel != null) {
                handleVideoModel(videoModel);
            }
        }
        if (listener != null) {
            listener.onDurationKnown(engine.getDuration());
        }
    }

    /**
     * Stores the model and passes it, with the engine's current resolution, to the listener on the
     * main thread. modelLoaded is set only when a listener exists, so without one the prepared
     * path tries again later.
     */
    private void handleVideoModel(IVideoModel videoModel) {
        this.videoModel = videoModel;
        videoModel.getSupportSubtitleLangs();
        videoModel.getSupportResolutions();
        // Read now, so a posted task reports the resolution from the moment the model arrived.
        Resolution resolution = engine != null ? engine.getCurrentResolution() : null;
        if (listener != null) {
            modelLoaded = true;
            if (TaskExecutor.isMainThread()) {
                listener.onVideoInfo(new PSSDK.VideoPlayInfo(videoModel.getSupportResolutions(), resolution));
                return;
            }
            TaskExecutor.postToMainThread(new TaskExecutor.NamedTask("onFetchedVideoInfo") {
                @Override
                public void run() {
                    // Reads the field when the task runs, so a model stored after the post is the
                    // one reported.
                    listener.onVideoInfo(new PSSDK.VideoPlayInfo(VideoPlayer.this.videoModel.getSupportResolutions(),
                            resolution));
                }
            });
        }
    }

    /**
     * Reporting and logging happen whether or not a listener is set.
     */
    private void notifyError(Error error) {
        if (listener != null) {
            listener.onError(error);
        }
        EventTracker.reportPlayerError(error, playInfo);
        ShortPlayLogger.logWarn("play error " + error);
    }

    public VideoPlayer(Context context, View view, PSSDK.DetailPageConfig config, DetailPageCallback statsTracker) {
        this.context = context;
        this.view = view;
        this.config = config;
        this.statsTracker = statsTracker;
    }

    /**
     * Delegates to the interface default with nothing added, as do the other pass-through
     * overrides further down.
     */
    @Override
    public final void onBufferingUpdate(TTVideoEngine engine, int percent) {
        VideoEngineCallback.super.onBufferingUpdate(engine, percent);
    }

    @Override
    public final void onLoadStateChanged(TTVideoEngine engine, int state) {
        VideoEngineCallback.super.onLoadStateChanged(engine, state);
        // Engine callbacks may arrive off the main thread; the notification runs directly when
        // already on it and is posted otherwise.
        if (TaskExecutor.isMainThread()) {
            notifyLoadState(state);
            return;
        }
        TaskExecutor.postToMainThread(new TaskExecutor.NamedTask("onLoadStateChanged") {
            @Override
            public void run() {
                notifyLoadState(state);
            }
        });
    }

    @Override
    public final void onPrepared(TTVideoEngine engine) {
        VideoEngineCallback.super.onPrepared(engine);
        // Also reached from onPlaybackStateChanged when playback starts before prepared is set.
        if (TaskExecutor.isMainThread()) {
            handlePrepared(engine);
            return;
        }
        TaskExecutor.postToMainThread(new TaskExecutor.NamedTask("onPrepared") {
            @Override
            public void run() {
                handlePrepared(engine);
            }
        });
    }

    private void notifyPrepare() {
        if (listener != null) {
            listener.onPrepare();
        }
    }

    /**
     * Runs when the engine starts preparing. Pre-render and cache flags are cleared and the timer
     * restarts here, so the cost is measured from this point.
     */
    @Override
    public final void onPrepare(TTVideoEngine engine) {
        VideoEngineCallback.super.onPrepare(engine);
        enginePrepared = false;
        hitCache = false;
        playStartTime = SystemClock.elapsedRealtime();
        if (TaskExecutor.isMainThread()) {
            notifyPrepare();
            return;
        }
        TaskExecutor.postToMainThread(new TaskExecutor.NamedTask("onPrepare") {
            @Override
            public void run() {
                notifyPrepare();
            }
        });
    }

    private void notifyRenderStart() {
        if (listener != null) {
            listener.onRenderStart();
        }
    }

    /**
     * Notifies the listener first, then computes renderCost and reports first-frame stats.
     */
    @Override
    public final void onRenderStart(TTVideoEngine engine) {
        VideoEngineCallback.super.onRenderStart(engine);
        if (TaskExecutor.isMainThread()) {
            notifyRenderStart();
        } else {
            TaskExecutor.postToMainThread(new TaskExecutor.NamedTask("onRenderStart") {
                @Override
                public void run() {
                    notifyRenderStart();
                }
            });
        }

        if (playStartTime > 0) {
            renderCost = SystemClock.elapsedRealtime() - playStartTime;
        } else {
            renderCost = 0;
        }
        // Checks the field rather than the parameter, so no stats are sent while the field is
        // null.
        if (this.engine != null) {
            JSONObject player_stats = new JSONObject();
            try {
                player_stats.put("action_id", statsTracker.getPageId());
                player_stats.put("start_play_cost_time", renderCost);
                player_stats.put("is_pre_render", enginePrepared);
                player_stats.put("is_hit_cache", hitCache);
                long firstResumeTime = statsTracker.getFirstResumeTime();
                // Only added when getFirstResumeTime returns a positive value. The field is
                // elapsedRealtime minus that value.
                if (firstResumeTime > 0) {
                    player_stats.put("first_play_wait_time", SystemClock.elapsedRealtime() - firstResumeTime);
                }
                statsTracker.reportExtra(player_stats);
            } catch (JSONException ignored) {
            }
            EventTracker.sendEvent("player_render_start", player_stats, playInfo);
        }

    }

    /**
     * On entering state 1, marks the episode ready, runs the prepared path if it has not run yet,
     * and falls back to the episode's own model when none has arrived.
     */
    @Override
    public final void onPlaybackStateChanged(TTVideoEngine engine, int state) {
        VideoEngineCallback.super.onPlaybackStateChanged(engine, state);
        if (state == 1) {
            ready = true;
            if (!prepared) {
                onPrepared(engine);
            }
            if (videoModel == null && playInfo != null && playInfo.videoModel != null) {
                handleVideoModel(playInfo.videoModel);
            }
        }
        // Cached before the listener is told, so isPlaying and isPaused already match when
        // onPlayerState runs.
        playbackState = state;
        if (listener != null) {
            if (TaskExecutor.isMainThread()) {
                listener.onPlayerState(state);
                return;
            }
            TaskExecutor.postToMainThread(new TaskExecutor.NamedTask("onPlayerStateChanged") {
                @Override
                public void run() {
                    listener.onPlayerState(state);
                }
            });
        }
    }

    private void notifyCompletion() {
        if (listener != null) {
            listener.onCompletion();
        }
    }

    @Override
    public final void onCompletion(TTVideoEngine engine) {
        VideoEngineCallback.super.onCompletion(engine);
        if (TaskExecutor.isMainThread()) {
            notifyCompletion();
        } else {
            TaskExecutor.postToMainThread(new TaskExecutor.NamedTask("onCompletion") {
                @Override
                public void run() {
                    notifyCompletion();
                }
            });
        }
    }

    @Override
    public final void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int position) {
        // Unlike the other forwarded events, this one calls the listener on the current thread
        // without posting.
        VideoEngineCallback.super.onCurrentPlaybackTimeUpdate(engine, position);
        // Drops repeats; for example, the updates 3000, 3000, 3250 forward only 3000 and 3250.
        if (position == lastPosition) return;
        lastPosition = position;
        if (listener != null) {
            listener.onPlaybackTime(position);
        }

        // Fires once per episode after position reaches 10000; the flag is cleared again by
        // setPlayInfo.
        if (!longPlayReported && position >= 10000.0f) {
            longPlayReported = true;
            EngineCache.reportLongPlay(playInfo);
        }
    }

    @Override
    public final void onError(Error error) {
        // Also called directly by play() when no engine could be obtained.
        VideoEngineCallback.super.onError(error);
        if (TaskExecutor.isMainThread()) {
            notifyError(error);
            return;
        }
        TaskExecutor.postToMainThread(new TaskExecutor.NamedTask("onError") {
            @Override
            public void run() {
                notifyError(error);
            }
        });
    }

    @Override
    public final boolean onFetchedVideoInfo(VideoModel videoModel) {
        handleVideoModel(videoModel);
        return false;
    }

    @Override
    public final void onSARChanged(int num, int den) {
        VideoEngineCallback.super.onSARChanged(num, den);
    }

    @Override
    public final void onStreamChanged(TTVideoEngine engine, int type) {
        VideoEngineCallback.super.onStreamChanged(engine, type);
    }

    @Override
    public final void onABRPredictBitrate(int predictedBitrate, int status) {
        VideoEngineCallback.super.onABRPredictBitrate(predictedBitrate, status);
    }

    @Override
    public final void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {
        VideoEngineCallback.super.onVideoStreamBitrateChanged(resolution, bitrate);
    }

    @Override
    public final void onRefreshSurface(TTVideoEngine engine) {
        VideoEngineCallback.super.onRefreshSurface(engine);
    }

    @Override
    public final void onInfoIdChanged(int infoId) {
        VideoEngineCallback.super.onInfoIdChanged(infoId);
    }

    @Override
    public final void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
        VideoEngineCallback.super.onVideoSizeChanged(engine, width, height);
    }

    @Override
    public final void onVideoStatusException(int status) {
        VideoEngineCallback.super.onVideoStatusException(status);
    }

    @Override
    public final void onVideoURLRouteFailed(Error error, String url) {
        VideoEngineCallback.super.onVideoURLRouteFailed(error, url);
    }

    @Override
    public final void onAVBadInterlaced(Map map) {
        VideoEngineCallback.super.onAVBadInterlaced(map);
    }

    @Override
    public final void onBufferStart(int reason, int afterFirstFrame, int action) {
        VideoEngineCallback.super.onBufferStart(reason, afterFirstFrame, action);
    }

    @Override
    public final void onBufferEnd(int code) {
        VideoEngineCallback.super.onBufferEnd(code);
    }

    @Override
    public final void onFrameDraw(int frameCount, Map map) {
        VideoEngineCallback.super.onFrameDraw(frameCount, map);
    }

    @Override
    public final void onFrameAboutToBeRendered(TTVideoEngine engine, int type, long pts, long wallClockTime, Map map) {
        VideoEngineCallback.super.onFrameAboutToBeRendered(engine, type, pts, wallClockTime, map);
    }

    /**
     * Returns the interface default's result unchanged.
     */
    @Override
    public final int onSetSurface(TTVideoEngine engine, VideoSurface videoSurface, Surface surface) {
        return VideoEngineCallback.super.onSetSurface(engine, videoSurface, surface);
    }

    @Override
    public final void onVideoSecondFrame(TTVideoEngine engine) {
        VideoEngineCallback.super.onVideoSecondFrame(engine);
    }

    @Override
    public final void onFirstAVSyncFrame(TTVideoEngine engine) {
        VideoEngineCallback.super.onFirstAVSyncFrame(engine);
    }

    @Override
    public void onReadyForDisplay(TTVideoEngine ttVideoEngine) {
        VideoEngineCallback.super.onReadyForDisplay(ttVideoEngine);
    }

    @Override
    public String getEncryptedLocalTime() {
        return VideoEngineCallback.super.getEncryptedLocalTime();
    }

    @Override
    public void onVideoEngineInfos(VideoEngineInfos videoEngineInfos) {
        // Only the mdlhitcachesize key is used. Any positive hit-cache size marks the play as
        // served from cache, and that flag is reported at first render.
        if (videoEngineInfos == null) return;
        if (videoEngineInfos.getKey().equals("mdlhitcachesize")) {
            videoEngineInfos.getUsingMDLPlayTaskKey();
            hitCache = videoEngineInfos.getUsingMDLHitCacheSize() > 0;
        }
    }
}
