/*
 * Runs one RecyclerView cell of the short-play detail page by binding a TextureView to a
 * VideoPlayer and reacting to the player's callbacks. Each callback toggles the loading, cover,
 * play-icon and error views and forwards the event to the host. onPageShow starts playback, or
 * asks the host to unlock the episode first, while onPageHide releases the player and shows the
 * cover again; a destroyed surface also runs onPageHide. The paused flag keeps a cell the user
 * paused from auto-playing, and playStartTime feeds the durations sent with stop reports.
 */
package com.bytedance.sdk.shortplay.detail;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.shortplay.core.DisplayUtils;
import com.bytedance.sdk.shortplay.core.Episode;
import com.bytedance.sdk.shortplay.core.EventTracker;
import com.bytedance.sdk.shortplay.core.ShortPlayApi;
import com.bytedance.sdk.shortplay.core.ShortPlayLogger;
import com.bytedance.sdk.shortplay.core.ShortPlaySdk;
import com.bytedance.sdk.shortplay.core.VideoPlayer;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.view.PSErrorView;
import com.bytedance.sdk.shortplay.api.view.PSPlayLoadingView;
import com.bytedance.sdk.shortplay.api.view.PSVideoProgressBar;
import com.tv.dramaflix.R;

/**
 * 播放界面容器
 */
public final class DetailViewHolder extends RecyclerView.ViewHolder
    implements TextureView.SurfaceTextureListener, VideoPlayer.PlayerCallback,
    PSSDK.ShortPlayBlockResultListener, PSErrorView.RetryClickListener {
  final DetailAdapter adapter;
  private final PSSDK.DetailPageConfig config;
  final DetailPageCallback host;

  /**
   * 标题和描述
   */
  final TextView titleView;
  final TextView descView;

  /**
   * Created in the constructor with this holder as its listener, so every PlayerCallback method
   * below receives this player's events.
   */
  public final VideoPlayer player;
  final PSVideoProgressBar progressBar;

  final PSErrorView errorView;
  final ImageView coverView;

  private final ImageView playIconView;

  // 表示是否是暂停状态，刷新不自动播放
  public boolean paused;
  /**
   * Set to true whenever the player reports state 2; nothing in this class sets it back to false.
   */
  boolean wasPaused;

  private final PSPlayLoadingView loadingView;

  /**
   * 当前分集信息
   */
  public Episode episode;

  /**
   * Looks up every child view by id, so the item layout must contain all of them; the progress
   * bar's params are cast to FrameLayout.LayoutParams, so its parent must be a FrameLayout.
   */
  public DetailViewHolder(@NonNull View itemView, DetailAdapter adapter, PSSDK.DetailPageConfig config, DetailPageCallback host) {
    super(itemView);
    this.adapter = adapter;
    this.config = config;
    this.host = host;
    Context context = itemView.getContext();

    TextureView textureView = itemView.findViewById(R.id.pssdk_video_texture_view);
    // Surface availability is handed to the player, and surface destruction tears playback down
    // through onPageHide.
    textureView.setSurfaceTextureListener(this);

    titleView = itemView.findViewById(R.id.pssdk_shortplay_title);
    descView = itemView.findViewById(R.id.pssdk_shortplay_desc);

    player = new VideoPlayer(context, textureView, config, host);
    player.listener = this;
    progressBar = itemView.findViewById(R.id.pssdk_video_progress_bar);
    progressBar.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      // Seeks only when the finger lifts, so dragging issues one seek rather than one per tick;
      // progress uses the same unit that onPlaybackTime and onDurationKnown feed the bar.
      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        getPlayer(DetailViewHolder.this).seekTo(seekBar.getProgress());
      }
    });
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
    // Converts the configured dp margin to pixels so the bar sits that far above the cell's bottom
    // edge.
    params.bottomMargin = DisplayUtils.dpToPx(itemView.getContext(), config.videoProgressBarMarginToBottom);

    errorView = itemView.findViewById(R.id.pssdk_error_view);
    errorView.setRetryClickListener(this);

    coverView = itemView.findViewById(R.id.pssdk_video_cover_item);
    playIconView = itemView.findViewById(R.id.pssdk_item_video_play);
    loadingView = itemView.findViewById(R.id.pssdk_load_view);

    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Taps are ignored until the player is prepared; after that a tap toggles playback and
        // records a user pause, which onPageShow respects.
        if (!getPlayer(DetailViewHolder.this).isPrepared()) {
          return;
        }
        if (getPlayer(DetailViewHolder.this).isPlaying()) {
          paused = true;
          getPlayer(DetailViewHolder.this).pause();
        } else {
          paused = false;
          getPlayer(DetailViewHolder.this).play();
        }
      }
    });
  }

  /**
   * Also notifies the host each time the spinner appears, whether from onPrepare, onLoading,
   * onPageShow or a retry.
   */
  private void showLoading() {
    loadingView.setVisibility(View.VISIBLE);
    host.onLoadingShow();
  }

  private void hideLoading() {
    loadingView.setVisibility(View.GONE);
  }

  public static VideoPlayer getPlayer(DetailViewHolder vh) {
    return vh.player;
  }

  /**
   * Returns the value it stores, so a caller can assign and test it in one expression.
   */
  public static boolean setPaused(DetailViewHolder vh, boolean value) {
    vh.paused = value;
    return value;
  }

  @Override
  public void onLoading() {
    showLoading();
  }

  @Override
  public void onLoaded() {
    hideLoading();
  }

  /**
   * Notifies the host first, then sends a stop report with reason 2 only while the player is still
   * ready.
   */
  @Override
  public void onCompletion() {
    if (host != null && episode != null) {
      host.onVideoPlayCompleted(episode.shortPlay, episode.index);
    }
    if (isPlayerActive()) {
      long duration = getPlayedDuration();
      EventTracker.reportPlayerStop(2, duration, host != null ? host.getPageId() : "", episode);
    }
  }

  @Override
  public void onPrepare() {
    showLoading();
  }

  private long playStartTime;

  /**
   * Milliseconds since the last state-1 callback: a play at 10000 ms of elapsed realtime and a
   * stop at 25500 give 15500; before any state 1, playStartTime is 0 and the result is the whole
   * uptime.
   */
  public long getPlayedDuration() {
    return SystemClock.elapsedRealtime() - playStartTime;
  }

  public boolean isPlayerActive() {
    return player != null && player.isReady();
  }

  @Override
  public void onPlayerState(int state) {
    if (episode == null) {
      ShortPlayLogger.logDebug(
          "onPlayerStateChanged: position = " + getAdapterPosition() + ", state = " + state + ", episode is null");
      return;
    }
    ShortPlayLogger.logDebug(
        "onPlayerStateChanged: position = " + getAdapterPosition() + ", index = " + episode.index + ", state = " + state);
    // State 1 clears paused, restarts the duration clock and hides the cover, play icon and
    // spinner.
    if (state == 1) {
      paused = false;
      playStartTime = SystemClock.elapsedRealtime();
      playIconView.setVisibility(View.GONE);
      coverView.setVisibility(View.GONE);
      hideLoading();
      progressBar.setPaused(false);
      if (host != null) {
        host.onVideoPlayStateChanged(episode.shortPlay, episode.index, 1);
      }
    } else if (state == 2) {
      playIconView.setVisibility(View.VISIBLE);
      progressBar.setPaused(true);
      wasPaused = true;
      if (host != null) {
        host.onVideoPlayStateChanged(episode.shortPlay, episode.index, 2);
      }
      if (player.isReady()) {
        long duration = getPlayedDuration();
        EventTracker.reportPlayerStop(1, duration, host != null ? host.getPageId() : "", episode);
      }
    } else {
      // Any other state only clears paused, so the next onPageShow may play again.
      paused = false;
    }
  }

  @Override
  public void onRenderStart() {
    // The first rendered frame hides the cover and spinner and tells the host the episode was
    // played.
    coverView.setVisibility(View.GONE);
    hideLoading();
    if (host != null && episode != null) {
      host.onShortPlayPlayed(episode.shortPlay, episode.index);
    }
  }

  @Override
  public void onPlaybackTime(int progress) {
    progressBar.setProgress(progress);
  }

  @Override
  public void onDurationKnown(long duration) {
    // The duration is cast to int for the seek bar, so it must fit in an int.
    progressBar.setMax((int) duration);
    hideLoading();
  }

  @Override
  public void onError(com.ss.ttvideoengine.utils.Error error) {
    ShortPlayLogger.logWarn(error);
    errorView.setVisibility(View.VISIBLE);
    hideLoading();

    // 特定错误码时只重新请求一次
    if (error.code == -499897 && episode != null && !episode.tokenRequesting && !episode.tokenRefreshed) {
      episode.tokenRequesting = true;
      ShortPlayApi.refreshPlayAuthToken(episode);
    }

    if (host != null) {
      host.onPlayFailed(new PSSDK.ErrorInfo(error.code, error.description));
    }
  }

  public void applyTextStyle(TextView textView, int id) {
    // A colour or size of 0 counts as unset and leaves the view's current value, and a missing
    // typeface leaves the current face.
    int color = config.textColors.get(id, 0);
    if (color != 0) {
      textView.setTextColor(color);
    }
    int textSize = config.textSizes.get(id, 0);
    if (textSize != 0) {
      textView.setTextSize(textSize);
    }

    Typeface typeface = config.textTypeFaces.get(id);
    if (typeface != null) {
      textView.setTypeface(typeface);
    }
  }

  /**
   * Title and description show only when atTop is true; config keys 2 and 3 can still hide the
   * title and description respectively.
   */
  public void setTextVisible(boolean atTop) {
    if (atTop) {
      titleView.setVisibility(View.VISIBLE);
      descView.setVisibility(View.VISIBLE);
    } else {
      titleView.setVisibility(View.GONE);
      descView.setVisibility(View.GONE);
    }
    if (!config.textVisibility.get(2, true)) {
      titleView.setVisibility(View.GONE);
    }

    if (!config.textVisibility.get(3, true)) {
      descView.setVisibility(View.GONE);
    }
  }


  /**
   * Plays only when the user has not paused, an episode is bound, the player is idle and the page
   * is visible; host is dereferenced before any null check, so it must be set here.
   */
  public void onPageShow() {
    boolean show = host.isPageVisible();
    ShortPlayLogger.logDebug("onVHShow: pos=" + getAdapterPosition() + ", pageVisible=" + show);
    if (!paused && episode != null && !player.isPlaying() && show) {
      // 播放
      boolean needBlock = host.isNeedBlock(episode.shortPlay, episode.index);
      ShortPlayLogger.logDebug(
          "onVHShow:  pos=" + getAdapterPosition() + ",  index=" + episode.index + ", needBlock=" + needBlock);
      if (!needBlock) {
        showLoading();
        player.play();
      } else {
        // The host handles the unlock and reports back through onShortPlayUnlocked, which starts
        // playback.
        host.requestUnlock(episode, this);
      }
    }
  }


  /**
   * Releases the player and shows the cover again; paused is left untouched, so a user pause
   * survives hiding.
   */
  public void onPageHide() {
    if (episode != null) {
      ShortPlayLogger.logDebug("stop:  pos=" + getAdapterPosition() + ", index = " + episode.index);
    } else {
      ShortPlayLogger.logDebug("stop:  pos=" + getAdapterPosition() + ", episode is null");
    }
    player.release();
    coverView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onShortPlayUnlocked() {
    player.play();
  }


  @Override
  public void onRetryClick() {
    errorView.setVisibility(View.GONE);
    showLoading();
    player.release();
    // Releasing before re-binding the same episode restarts playback from a fresh player state.
    player.setPlayInfo(episode);
    player.play();
  }

  @Override
  public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
    player.setSurfaceTexture(surface);
  }

  @Override
  public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

  }

  @Override
  public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
    // The page is hidden before returning true, which lets the TextureView release the
    // SurfaceTexture once the player has let go of it.
    onPageHide();
    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

  }

  @Override
  public void onVideoInfo(PSSDK.VideoPlayInfo info) {
    if (host != null && episode != null) {
      host.onVideoInfoFetched(episode.shortPlay, episode.index, info);
    }
  }
}
