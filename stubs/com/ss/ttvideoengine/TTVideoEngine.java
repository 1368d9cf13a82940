// Stand-in for the TTVideoEngine player SDK (BytePlus VOD), not served by Maven Central: called members only.
package com.ss.ttvideoengine;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;

import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.source.VideoModelSource;
import com.ss.ttvideoengine.utils.Error;

import java.util.List;
import java.util.UUID;

/**
 * One player for one video, doing its work on android.media.MediaPlayer. It reports through
 * VideoEngineCallback: onPrepare, load state 2 while preparing, onPrepared, playing state 1 and
 * onRenderStart on start, the position every interval (option 602, ms), state 2 on pause and
 * onCompletion at the end. Events arrive on the main thread.
 */
public class TTVideoEngine {
    private static final int PLAYBACK_STATE_STOPPED = 0;
    private static final int PLAYBACK_STATE_PLAYING = 1;
    private static final int PLAYBACK_STATE_PAUSED = 2;
    private static final int PLAYBACK_STATE_ERROR = 3;
    /** A stream's play authorisation has expired; the host asks its server for a new one. */
    private static final int ERROR_PLAY_AUTH_EXPIRED = -499897;

    private static final String DEVICE_ID = UUID.randomUUID().toString();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private VideoModelSource source;
    private VideoEngineCallback callback;
    private VideoInfoListener videoInfoListener;
    private VideoEngineInfoListener engineInfoListener;
    private Surface surface;
    private boolean looping;
    private boolean prepared;
    private boolean preparing;
    private boolean released;
    private boolean renderStarted;
    private boolean startWhenPrepared;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private int progressInterval = 500;
    private Resolution resolution;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && playbackState == PLAYBACK_STATE_PLAYING) {
                if (callback != null) callback.onCurrentPlaybackTimeUpdate(TTVideoEngine.this, player.getCurrentPosition());
                handler.postDelayed(this, progressInterval);
            }
        }
    };

    /**
     * Context and type are ignored in this stub, unlike the SDK's engine, which uses them to set
     * itself up and to choose its player kind.
     */
    public TTVideoEngine(Context context, int type) {
    }

    /**
     * Does nothing in this stub, unlike the SDK, where this static call sets a process-wide engine
     * option by key.
     */
    public static void setIntValue(int key, int value) {
    }

    /**
     * Does nothing in this stub, unlike the SDK, which clears its media cache.
     */
    public static void clearAllCaches() {
    }

    public static String getDeviceID() {
        return DEVICE_ID;
    }

    /**
     * A fixed string in this stub, not the SDK's own version.
     */
    public static String getEngineVersion() {
        return "mediaplayer-1";
    }

    /** Option 602 is the interval of position reports in ms; others are ignored. */
    public void setIntOption(int key, int value) {
        // Only key 602 has an effect in this stub, while the SDK's engine acts on many option
        // keys.
        if (key == 602 && value > 0) progressInterval = value;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) player.setLooping(looping);
    }

    public void setStrategySource(VideoModelSource source) {
        this.source = source;
        this.resolution = source != null ? source.resolution : null;
    }

    /**
     * Ignored in this stub, unlike the SDK, which applies the mode to how the video is scaled in
     * the view.
     */
    public void setDisplayMode(View view, int mode) {
    }

    public void setVideoEngineCallback(VideoEngineCallback callback) {
        this.callback = callback;
    }

    public void setVideoInfoListener(VideoInfoListener listener) {
        this.videoInfoListener = listener;
    }

    public void setVideoEngineInfoListener(VideoEngineInfoListener listener) {
        this.engineInfoListener = listener;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) player.setSurface(surface);
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isReleased() {
        return released;
    }

    public IVideoModel getIVideoModel() {
        return source != null ? source.videoModel : null;
    }

    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    public Resolution getCurrentResolution() {
        return resolution;
    }

    /** Picks the stream of that resolution at the next start. */
    public void configResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public void play() {
        if (released) return;
        if (player != null && prepared) {
            player.start();
            setState(PLAYBACK_STATE_PLAYING);
            return;
        }
        startWhenPrepared = true;
        if (preparing) return;
        VideoInfo stream = pickStream();
        if (stream == null) {
            fail(new Error("kTTVideoErrorDomainFetchingInfo", -9990, -9990, "no playable stream"));
            return;
        }
        if (isAuthExpired(stream.spadea)) {
            fail(new Error("kTTVideoErrorDomainHTTPDNS", ERROR_PLAY_AUTH_EXPIRED, ERROR_PLAY_AUTH_EXPIRED, "play auth expired"));
            return;
        }
        if (callback != null) callback.onPrepare(this);
        player = new MediaPlayer();
        player.setLooping(looping);
        if (surface != null) player.setSurface(surface);
        player.setOnPreparedListener(mp -> onMediaPrepared());
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTask);
            setState(PLAYBACK_STATE_STOPPED);
            if (callback != null) callback.onCompletion(this);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            fail(new Error("kTTVideoErrorDomainVideoOwnPlayer", what, extra, "media player error " + what + "/" + extra));
            return true;
        });
        try {
            String url = stream.urls.get(0);
            if (TextUtils.isEmpty(url) && stream.urls.size() > 1) url = stream.urls.get(1);
            player.setDataSource(url);
            preparing = true;
            if (callback != null) callback.onLoadStateChanged(this, 2);
            player.prepareAsync();
        } catch (Exception e) {
            fail(new Error("kTTVideoErrorDomainVideoOwnPlayer", -9995, -9995, String.valueOf(e.getMessage())));
        }
    }

    private void onMediaPrepared() {
        if (released || player == null) return;
        preparing = false;
        prepared = true;
        if (callback != null) {
            callback.onLoadStateChanged(this, 1);
            callback.onPrepared(this);
        }
        if (engineInfoListener != null) engineInfoListener.onVideoEngineInfos(new VideoEngineInfos("mdlhitcachesize", source.vid, 0));
        if (startWhenPrepared) {
            player.start();
            setState(PLAYBACK_STATE_PLAYING);
            if (!renderStarted) {
                renderStarted = true;
                if (callback != null) callback.onRenderStart(this);
            }
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (player != null && prepared && playbackState == PLAYBACK_STATE_PLAYING) {
            player.pause();
            setState(PLAYBACK_STATE_PAUSED);
        }
    }

    /** Stops and drops the media; the next play() prepares again. */
    public void stop() {
        startWhenPrepared = false;
        releasePlayer();
        setState(PLAYBACK_STATE_STOPPED);
    }

    /**
     * Releases at once on the calling thread in this stub, while the SDK's releaseAsync does the
     * release in the background.
     */
    public void releaseAsync() {
        released = true;
        startWhenPrepared = false;
        releasePlayer();
        playbackState = PLAYBACK_STATE_STOPPED;
    }

    public void seekTo(int ms, SeekCompletionListener listener) {
        if (player == null || !prepared) {
            if (listener != null) listener.onCompletion(false);
            return;
        }
        player.setOnSeekCompleteListener(mp -> {
            if (listener != null) listener.onCompletion(true);
        });
        player.seekTo(ms);
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        preparing = false;
        renderStarted = false;
    }

    private void setState(int state) {
        if (playbackState == state) return;
        playbackState = state;
        if (state == PLAYBACK_STATE_PLAYING) {
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        } else {
            handler.removeCallbacks(progressTask);
        }
        if (callback != null) callback.onPlaybackStateChanged(this, state);
    }

    private void fail(Error error) {
        releasePlayer();
        playbackState = PLAYBACK_STATE_ERROR;
        if (callback != null) {
            callback.onLoadStateChanged(this, 3);
            callback.onError(error);
        }
    }

    /** The stream of the chosen resolution, else the first with a URL. */
    private VideoInfo pickStream() {
        IVideoModel model = getIVideoModel();
        if (model == null) return null;
        List<VideoInfo> infos = model.getVideoInfos();
        VideoInfo first = null;
        for (VideoInfo info : infos) {
            if (info.urls == null || info.urls.isEmpty()) continue;
            if (TextUtils.isEmpty(info.urls.get(0)) && (info.urls.size() < 2 || TextUtils.isEmpty(info.urls.get(1)))) continue;
            if (first == null) first = info;
            if (resolution != null && info.resolution == resolution) return info;
        }
        return first;
    }

    /** A play authorisation ends in ":<expiry in epoch ms>"; one whose time has passed is refused. */
    private static boolean isAuthExpired(String playAuth) {
        if (TextUtils.isEmpty(playAuth)) return false;
        int colon = playAuth.lastIndexOf(':');
        if (colon < 0) return false;
        try {
            return Long.parseLong(playAuth.substring(colon + 1)) < System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
