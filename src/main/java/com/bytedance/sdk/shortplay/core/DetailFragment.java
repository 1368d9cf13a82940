/*
 * Hosts a paged episode player for one short play: a ViewPager2 backed by DetailAdapter shows one
 * episode per page, and episodes arrive in small windows from ShortPlayApi.requestEpisodeList,
 * which answers through onSuccess or onFail. Swipes and code-driven moves both end in
 * notifyPageChanged, which swaps the shown holder, reports slides and prefetches near either end.
 * The adapter's firstNum and lastNum track the loaded episode range, and pendingStartIndex carries
 * a jump target across a fetch. Play-state callbacks arm a main-thread idle timer that enters
 * immersive mode, and most entry points stop early once the activity is gone or finishing.
 */
package com.bytedance.sdk.shortplay.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.bytedance.sdk.shortplay.api.view.PSErrorView;
import com.bytedance.sdk.shortplay.api.view.PSPlayLoadingView;
import com.bytedance.sdk.shortplay.api.view.PSPullRefreshView;
import com.bytedance.sdk.shortplay.detail.DetailAdapter;
import com.bytedance.sdk.shortplay.detail.DetailPageCallback;
import com.bytedance.sdk.shortplay.detail.DetailViewHolder;
import com.tv.dramaflix.R;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoRef;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed to DetailAdapter as its callback, used as its own feed callback for episode requests, and
 * registered as the listener for retry, pull gestures and the immersive timer message.
 */
public final class DetailFragment extends ShortPlayFragment implements Handler.Callback, DetailPageCallback,
        ShortPlayApi.FeedCallback<Episode>, PSErrorView.RetryClickListener, PSPullRefreshView.PullRefreshListener {
    /**
     * The only message the handler posts. It is sent with a delay of idleTimeMs when playback
     * reports state 1, and it is removed when playback changes to another state, the page pauses
     * or immersive mode exits.
     */
    private static final int MSG_START_IMMERSIVE = 1;

    @Nullable
    PSSDK.DetailPageConfig detailConfig;
    /**
     * onResume, onPause, onDestroy and the play controls skip their work while this is null.
     */
    ShortPlay shortPlay;
    @Nullable
    DetailAdapter episodeAdapter;
    /**
     * Set in onResume when a play is loaded. onDestroy clears it only if it still points at this
     * fragment, so an older instance's teardown does not drop a newer one.
     */
    private static WeakReference<DetailFragment> currentInstance;
    /**
     * Episode indexes the listener has already let through. isNeedBlock answers false for these
     * without asking again, and requestUnlock adds an index once its unlock succeeds.
     */
    private final Set<Integer> unblockedIndexes = new HashSet<>();
    /**
     * Bound to the main looper with this fragment as callback, so the immersive timer runs
     * handleMessage on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private PSErrorView errorView;
    /**
     * Page the code itself just moved the pager to, or -1. notifyPageChanged reads it to tell
     * code-driven moves from swipes, then resets it.
     */
    private int selectedIndex = -1;
    private PSPullRefreshView pullRefreshView;
    private PSPlayLoadingView loadingView;
    private ImageView coverView;
    private TextView titleView;
    private View closeButton;
    /**
     * True while a requestEpisodes call awaits its result. A second call is refused until
     * onSuccess or onFail clears it.
     */
    private boolean requesting;
    private ViewPager2 viewPager;
    /**
     * Whether a failure of the pending request should toast. requestEpisodes copies it from its
     * argument, loadInitialEpisodes sets it, and onFail consumes it.
     */
    private boolean autoPlay;
    /**
     * 1-based episode index that the next successful fetch should jump to. A value of 0 means
     * none, and onSuccess resets it to 0 after jumping.
     */
    private int pendingStartIndex;
    /**
     * Holds the elapsedRealtime of the first resume. getFirstResumeTime returns it once and leaves
     * -1, and onResume only sets it while it is 0.
     */
    private long resumeTimeMs;
    /**
     * Mirrors onResume and onPause. It gates entry into immersive mode and whether unlock results
     * reach the caller's listener.
     */
    private boolean resumed;
    private boolean initialized;
    /**
     * When true, idle playback never arms the immersive timer and exitImmersiveMode does nothing.
     */
    boolean suppressImmersive;
    private boolean inImmersiveMode;
    /**
     * Set by requestStartImmersiveMode. While it is true, only a forced exit leaves immersive mode
     * and idle playback does not re-arm the timer.
     */
    private boolean immersiveRequested;
    PSSDK.ShortPlayDetailPageListener pageListener;
    /**
     * Returns false, which lets the plain Handler's default, empty handleMessage run as well.
     */
    @Override
    public final boolean handleMessage(@NonNull Message msg) {
        if (msg.what == MSG_START_IMMERSIVE) enterImmersiveIfReady();
        return false;
    }

    /**
     * Logs the video engine's device id, and only when the SDK config has debug on.
     */
    public DetailFragment() {
        PSSDK.Config config = ShortPlaySdk.getConfig();
        if (config != null && config.debug) {
            ShortPlayLogger.logDebug("fragment <init>, " + this + ", vod_did=" + TTVideoEngine.getDeviceID());
        }
    }

    /**
     * Random per fragment instance. It serves as the page id and tags slide events, so two detail
     * pages never share one.
     */
    final String sessionId = UUID.randomUUID().toString();


    /**
     * Without a listener nothing is blocked. Otherwise the cache is checked first; a negative
     * answer from the listener is stored, so that index is never asked again.
     */
    @Override public boolean isNeedBlock(ShortPlay play, int index) {
        if (pageListener == null) return false;
        if (unblockedIndexes.contains(index)) return false;
        boolean needBlock = pageListener.isNeedBlock(play, index);
        if (!needBlock) unblockedIndexes.add(index);
        return needBlock;
    }

    /**
     * Empty here, because requestUnlock calls the page listener's showAdIfNeed itself.
     */
    @Override public void showAdIfNeed(ShortPlay shortPlay, int index, PSSDK.ShortPlayBlockResultListener listener) {}
    @Override public boolean isPageVisible() { return resumed; }
    /**
     * The first call after the first resume returns that resume's elapsedRealtime, and later calls
     * return -1. A call before any resume returns 0 and also stops onResume from recording a time
     * afterwards.
     */
    @Override public long getFirstResumeTime() {
        long ret = resumeTimeMs;
        resumeTimeMs = -1;
        return ret;
    }
    /**
     * Forwards to the listener before the activity check, so the host sees every state. Any state
     * hides the cover. State 1 arms the immersive timer (idleTimeMs 3000 fires three seconds
     * later) unless the page is already immersive, is suppressed, was requested, or has a
     * non-positive delay. Any other state cancels the timer and exits immersive mode unless the
     * caller requested it.
     */
    @Override public void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int playState) {
        if (pageListener != null) pageListener.onVideoPlayStateChanged(shortPlay, index, playState);
        if (isActivityUnsafe()) return;
        coverView.setVisibility(View.GONE);
        if (playState == 1) {
            if (!inImmersiveMode && detailConfig.idleTimeMs > 0 && !suppressImmersive && !immersiveRequested) {
                handler.removeMessages(MSG_START_IMMERSIVE);
                handler.sendEmptyMessageDelayed(MSG_START_IMMERSIVE, detailConfig.idleTimeMs);
            }
        } else { handler.removeMessages(MSG_START_IMMERSIVE); exitImmersiveMode(false); }
    }
    @Override public void onEnterImmersiveMode() { if (pageListener != null) pageListener.onEnterImmersiveMode(); }
    @Override public void onExitImmersiveMode() { if (pageListener != null) pageListener.onExitImmersiveMode(); }
    /**
     * Returns true only when a listener exists and reports that it handled the failure; onFail
     * uses this to skip its toast.
     */
    @Override public boolean onPlayFailed(PSSDK.ErrorInfo info) { return pageListener != null && pageListener.onPlayFailed(info); }
    /**
     * With autoPlayNextEnable on, this moves on with smooth scrolling. When play.total is 10,
     * finishing episode 9 plays 10, and finishing 10 calls nothing because 10 is not below 10.
     */
    @Override public void onVideoPlayCompleted(ShortPlay play, int index) {
        if (pageListener != null) pageListener.onVideoPlayCompleted(play, index);
        if (isActivityUnsafe()) return;
        if (detailConfig != null && detailConfig.autoPlayNextEnable && index < play.total) playEpisode(index + 1, true);
    }
    @Override public void onShortPlayPlayed(ShortPlay play, int index) {
        if (pageListener != null) pageListener.onShortPlayPlayed(play, index);
    }
    @Override public void onVideoInfoFetched(ShortPlay play, int index, PSSDK.VideoPlayInfo info) {
        if (pageListener != null) pageListener.onVideoInfoFetched(play, index, info);
    }
    @Override public String getPageId() { return sessionId; }
    /**
     * Null before the view exists; after that, whatever drawable the cover image view currently
     * holds.
     */
    @Override public Drawable getCoverDrawable() { return coverView != null ? coverView.getDrawable() : null; }
    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ShortPlayLogger.logDebug("fragment <onAttach>, " + this);
    }
    /**
     * Builds the views, wires the adapter and the page callback, and applies title styling. The
     * cover shows the play's image until the first play-state change hides it. The page callback
     * keeps its own lastPage, starting at -1, so notifyPageChanged can tell the swipe direction.
     */
    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ShortPlayLogger.logDebug("fragment <onCreateView>, " + this);
        View v = inflater.inflate(R.layout.pssdk_detail_fragment, container, false);
        coverView = v.findViewById(R.id.pssdk_video_cover);
        if (shortPlay != null && !TextUtils.isEmpty(shortPlay.coverImage)) {
            Glide.with(this).load(shortPlay.coverImage).into(coverView);
        }
        pullRefreshView = v.findViewById(R.id.pssdk_pull_refresh_view);
        pullRefreshView.setPullRefreshListener(this);
        viewPager = v.findViewById(R.id.pssdk_vp2);
        episodeAdapter = new DetailAdapter(detailConfig, this);
        viewPager.setAdapter(episodeAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private int lastPage = -1;
            @Override public void onPageSelected(int pos) {
                super.onPageSelected(pos);
                notifyPageChanged(pos, lastPage);
                lastPage = pos;
            }
        });
        errorView = v.findViewById(R.id.pssdk_detail_error_view);
        errorView.setRetryClickListener(this);
        loadingView = v.findViewById(R.id.pssdk_detail_load_view);
        titleView = v.findViewById(R.id.pssdk_detail_page_title);
        closeButton = v.findViewById(R.id.pssdk_detail_close);
        if (detailConfig != null) {
            // A single-item page is fetched with size 1, so both pull directions stay off.
            if (detailConfig.playSingleItem) {
                pullRefreshView.setPullLoadMoreEnable(false);
                pullRefreshView.setPullRefreshEnable(false);
            } else {
                // After every data change, pull-to-refresh is allowed only while earlier episodes
                // exist (firstNum > 1), and load-more only while lastNum is below the play's
                // total. With episodes 1..4 of 10 loaded, refresh is off and load-more is on.
                episodeAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override public void onChanged() { fetchOtherPage(); }
                    @Override public void onItemRangeInserted(int ps, int pc) { fetchOtherPage(); }
                    @Override public void onItemRangeRemoved(int ps, int pc) { fetchOtherPage(); }
                    private void fetchOtherPage() {
                        if (!detailConfig.playSingleItem) {
                            pullRefreshView.setPullRefreshEnable(episodeAdapter.firstNum > 1);
                            pullRefreshView.setPullLoadMoreEnable(episodeAdapter.lastNum < shortPlay.total);
                        }
                    }
                });
            }
            // Entry 1 of textVisibility defaults to visible. Hiding it, or setting
            // hideLeftTopCloseAndTitle, hides both the close button and the title, and
            // exitImmersiveMode checks the same pair before showing them again.
            if (detailConfig.hideLeftTopCloseAndTitle || !detailConfig.textVisibility.get(1, true)) {
                closeButton.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
            } else {
                // Each style value applies only when set: a size above 0, a colour other than 0,
                // and a typeface that is not null.
                int titleSize = detailConfig.textSizes.get(1, -1);
                if (titleSize > 0) titleView.setTextSize(titleSize);
                int titleColor = detailConfig.textColors.get(1, 0);
                if (titleColor != 0) titleView.setTextColor(titleColor);
                Typeface titleTypeface = detailConfig.textTypeFaces.get(1, null);
                if (titleTypeface != null) titleView.setTypeface(titleTypeface);
                // A close listener that returns true consumes the click. Otherwise, or with no
                // listener, the host activity finishes.
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (detailConfig == null || detailConfig.closeListener == null 
                                || !detailConfig.closeListener.onCloseClicked()) {
                            Activity a = getActivity();
                            if (a != null) a.finish();
                        }
                    }
                });
            }
        }
        return v;
    }
    /**
     * The first resume with a play and an adapter loads the starting episodes, and later resumes
     * re-show the selected page. The resume time is stored only while its value is still 0.
     */
    @Override public void onResume() {
        super.onResume();
        ShortPlayLogger.logDebug("fragment <onResume>, " + this);
        if (resumeTimeMs == 0) resumeTimeMs = SystemClock.elapsedRealtime();
        resumed = true;
        if (shortPlay != null && episodeAdapter != null) {
            if (!initialized) loadInitialEpisodes();
            else if (episodeAdapter.selectedHolder != null) episodeAdapter.selectedHolder.onPageShow();
            currentInstance = new WeakReference<>(this);
        }
    }
    /**
     * Cancels the pending immersive timer and pauses the selected player if it is playing. Unlike
     * pausePlay, it does not set the holder's paused flag.
     */
    @Override public void onPause() {
        super.onPause();
        ShortPlayLogger.logDebug("fragment <onPause>, " + this);
        resumed = false;
        if (shortPlay != null && episodeAdapter != null) {
            handler.removeMessages(MSG_START_IMMERSIVE);
            if (episodeAdapter != null && episodeAdapter.selectedHolder != null && !episodeAdapter.selectedHolder.player.isPaused()) {
                episodeAdapter.selectedHolder.player.pause();
            }
        }
    }
    /**
     * If the selected player is still active, reports a stop with its played duration. Then it
     * hides and releases the player of each tracked holder, drops their episodes and resets the
     * selection.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        ShortPlayLogger.logDebug("fragment <onDestroy>, " + this);
        if (shortPlay == null) return;
        if (episodeAdapter != null) {
            DetailViewHolder holder = episodeAdapter.selectedHolder;
            if (holder != null && holder.isPlayerActive()) {
                long duration = holder.getPlayedDuration();
                EventTracker.reportPlayerStop(3,
                        duration, episodeAdapter.callback != null
                                ? episodeAdapter.callback.getPageId() : "", holder.episode);
            }
            for (DetailViewHolder thisHolder : episodeAdapter.holders) {
                if (thisHolder.episode != null) {
                    ShortPlayLogger.logDebug("destroy:  pos=" + thisHolder.getAdapterPosition() + ", index = " + thisHolder.episode.index);
                } else {
                    ShortPlayLogger.logDebug("destroy:  pos=" + thisHolder.getAdapterPosition() + ", episode is null");
                }
                thisHolder.onPageHide();
                thisHolder.player.release();
                thisHolder.episode = null;
            }
            episodeAdapter.holders.clear();
            episodeAdapter.selectedHolder = null;
            episodeAdapter.selectedPosition = RecyclerView.NO_POSITION;
        }
        if (currentInstance != null && this == currentInstance.get()) currentInstance = null;
    }
    /**
     * Applies the result on the main thread and drops it if it is empty or the activity is gone.
     * When a jump target is pending and the page borders neither end of the loaded range, the old
     * range is cleared first so the adapter holds one contiguous run. The pager then moves to the
     * target relative to the new firstNum.
     */
    @Override public void onSuccess(final PSSDK.FeedListLoadResult<Episode> result) {
        TaskExecutor.postToMainThread(new TaskExecutor.NamedTask("appendData") {
            @Override public void run() {
                // Reset where the page is applied, so no new request starts before this page is in.
                requesting = false;
                if (isActivityUnsafe()) return;
                // Checked before addItems, so on the very first page the loading view stays
                // visible at this point.
                if (episodeAdapter.getItemCount() > 0) finishLoading();
                errorView.setVisibility(View.GONE);
                if (result.dataList.isEmpty()) return;

                // The first and last entries give the page's episode range.
                int start = result.dataList.get(0).index;
                int end = result.dataList.get(result.dataList.size() - 1).index;

                int nextNum = episodeAdapter.lastNum;
                int frontNum = episodeAdapter.firstNum;
                // The increments act on local copies only. Example: with 1..4 loaded (firstNum 1,
                // lastNum 4), a jump to 20 returns 20..23; since 20 != 5 and 23 != 0, the range is
                // cleared. A page starting at 5 would simply be appended.
                boolean isNeedFix = pendingStartIndex > 0 && start != ++nextNum && end != --frontNum;
                if (isNeedFix) {
                    // the new page does not border the loaded range, so drop the loaded range first
                    int size = episodeAdapter.items.size();
                    if (size != 0) {
                        episodeAdapter.items.clear();
                        episodeAdapter.notifyItemRangeRemoved(0, size);
                        // The selected holder is hidden and forgotten because its position no
                        // longer maps to loaded data, and firstNum and lastNum are reset to -1 as
                        // an empty range.
                        DetailViewHolder holder = episodeAdapter.selectedHolder;
                        if (holder != null) holder.onPageHide();
                        episodeAdapter.selectedHolder = null;
                        episodeAdapter.selectedPosition = RecyclerView.NO_POSITION;
                        episodeAdapter.lastNum = -1;
                        episodeAdapter.firstNum = -1;
                    }
                }
                episodeAdapter.addItems(result.dataList);
                if (pendingStartIndex > 0) {
                    // Converts the episode number to a page: firstNum 20 with target 22 gives page
                    // 2. A target before firstNum gives a negative result, which is clamped to 0.
                    int index = pendingStartIndex - episodeAdapter.firstNum;
                    index = Math.max(index, 0);
                    selectedIndex = index;
                    // When the pager already shows that page, no page callback will fire, so the
                    // change is announced directly.
                    int curIndex = viewPager.getCurrentItem();
                    if (curIndex != index) {
                        jumpToPage(index);
                        // After jumping to page 0, a posted check calls notifyPageChanged itself,
                        // unless the pager's own callback already ran it and reset selectedIndex
                        // to -1.
                        if (index == 0) {
                            viewPager.post(new Runnable() {
                                @Override public void run() {
                                    if (selectedIndex == 0) notifyPageChanged(0, curIndex);
                                }
                            });
                        }
                    } else notifyPageChanged(index, index);
                    pendingStartIndex = 0;
                }
                // Passes the whole loaded list to EngineCache after each page, not only the new
                // entries.
                EngineCache.cacheEpisodes(episodeAdapter.items);
            }
        });
    }

    /**
     * Returns the most recently resumed fragment that had a play loaded, or null once it is
     * destroyed or collected.
     */
    public static DetailFragment getCurrent() { return currentInstance != null ? currentInstance.get() : null; }

    /**
     * Clears requesting right away, unlike onSuccess. Then, on the main thread, it hides the cover
     * and toasts only for requests made with autoPlay, unless the listener handles the failure.
     * The error view appears only when nothing is loaded.
     */
    @Override public void onFail(final PSSDK.ErrorInfo info) {
        requesting = false;
        TaskExecutor.postToMainThread(new TaskExecutor.NamedTask("onFail") {
            @Override public void run() {
                if (isActivityUnsafe()) return;
                coverView.setVisibility(View.GONE);
                if (autoPlay) {
                    autoPlay = false;
                    boolean cancelToast = onPlayFailed(info);
                    ShortPlayLogger.logDebug("cancelToast is " + cancelToast + ", " + this);
                    if (!cancelToast) {
                        String text;
                        // For code 10011 with a non-empty info.msg, that message is shown as is;
                        // otherwise the localized failure text is shown followed by the code.
                        if (info.code == 10011 && !TextUtils.isEmpty(info.msg)) {
                            text = info.msg;
                        } else {
                            text = getString(R.string.pssdk_load_fail) + " " + info.code;
                        }
                        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                    }
                }
                if (episodeAdapter.getItemCount() == 0) {
                    errorView.setVisibility(View.VISIBLE);
                }
                finishLoading();
            }
        });
    }
    /**
     * Shared by the success and failure paths: hides the loading view and ends any pull refresh in
     * progress.
     */
    private void finishLoading() {
        loadingView.setVisibility(View.GONE);
        pullRefreshView.finishRefresh();
    }
    /**
     * Hides the error view and restarts the initial load from detailConfig.startPlayIndex.
     */
    @Override public void onRetryClick() {
        if (isActivityUnsafe()) return;
        errorView.setVisibility(View.GONE);
        loadInitialEpisodes();
    }
    /**
     * Marks the page initialized, so later resumes do not reload. A start index out of range
     * becomes 1 (with total 30, both 0 and 31 become 1). Preloaded episodes of a
     * ShortPlayWithEpisodes are used only when the first one is the start episode. Otherwise up to
     * EPISODE_FETCH_SIZE episodes, or one for a single-item page, are requested from the start
     * index.
     */
    private void loadInitialEpisodes() {
        initialized = true;
        if (detailConfig.startPlayIndex <= 0 || detailConfig.startPlayIndex > shortPlay.total) {
            detailConfig.startPlayIndex = 1;
        }
        if (episodeAdapter.getItemCount() == 0 && shortPlay instanceof ShortPlayWithEpisodes) {
            ArrayList<Episode> cache = ((ShortPlayWithEpisodes) this.shortPlay).episodes;
            if (!cache.isEmpty() && cache.get(0).index == detailConfig.startPlayIndex) {
                episodeAdapter.addItems(cache);
                // A lastIndex of -1 selects page 0 without reporting a slide.
                notifyPageChanged(0, -1);
                autoPlay = true;
                return;
            }
        }
        // Skipped while a request is outstanding. This path calls ShortPlayApi directly and leaves
        // requesting unchanged.
        if (requesting) return;
        int size = Math.min(shortPlay.total, EPISODE_FETCH_SIZE);
        if (detailConfig.playSingleItem) size = 1;
        showLoading();
        autoPlay = true;
        // Setting pendingStartIndex makes onSuccess jump to the start episode and clear a range
        // that does not border it.
        pendingStartIndex = detailConfig.startPlayIndex;
        ShortPlayApi.requestEpisodeList(shortPlay, detailConfig.startPlayIndex, size, this);
    }
    /**
     * Pull gestures fetch the adjacent window with autoPlay on, so a failure toasts.
     */
    @Override public void onPullRefresh() {
        if (isActivityUnsafe()) return;
        loadAdjacentEpisodes(true, true);
    }
    @Override public void onPullLoadMore() {
        if (isActivityUnsafe()) return;
        loadAdjacentEpisodes(false, true);
    }
    /**
     * Fetches the window before firstNum or after lastNum, and ends the pull at once at either end
     * of the play or when the request is refused. Backward: firstNum 3 gives start max(1, -1) = 1
     * and size 2. Forward: lastNum 4 of 10 gives start 5, end min(10, 9) = 9 and size 5; lastNum 8
     * gives start 9, end 10 and size 2.
     */
    private void loadAdjacentEpisodes(boolean isPrevious, boolean autoPlay) {
        if (episodeAdapter == null) return;
        int first = episodeAdapter.firstNum;
        int last = episodeAdapter.lastNum;
        if ((first == 1 && isPrevious)
                || (last == shortPlay.total && !isPrevious)) {
            pullRefreshView.finishRefresh();
            return;
        }
        int startIndex;
        int size;
        if (isPrevious) {
            startIndex = Math.max(1, first - EPISODE_FETCH_SIZE);
            size = first - startIndex;
        } else {
            startIndex = last + 1;
            int endIndex = Math.min(shortPlay.total, startIndex + EPISODE_FETCH_SIZE);
            size = endIndex - startIndex + 1;
        }
        if (size > 0) {
            boolean ok = requestEpisodes(autoPlay, startIndex, size);
            if (!ok) pullRefreshView.finishRefresh();
        } else {
            pullRefreshView.finishRefresh();
        }
    }
    /**
     * Returns false without sending a request while another one is pending, and the caller then
     * ends its pull UI.
     */
    private boolean requestEpisodes(boolean autoPlay, int startIndex, int size) {
        if (requesting) return false;
        requesting = true;
        this.autoPlay = autoPlay;
        ShortPlayApi.requestEpisodeList(shortPlay, startIndex, size, this);
        return true;
    }
    /**
     * True when the fragment has no activity or its activity is finishing, and a warning is logged
     * on every such call.
     */
    public final boolean isActivityUnsafe() {
        Activity a = getActivity();
        if (a == null || a.isFinishing()) {
            ShortPlayLogger.logWarn("activity is not safe, " + this);
            return true;
        }
        return false;
    }

    /**
     * Base window size for episode fetches; loadAdjacentEpisodes shows how each direction sizes
     * its window.
     */
    private static final int EPISODE_FETCH_SIZE = 4;

    /**
     * Public entry for the host, which jumps without smooth scrolling.
     */
    @Override
    public void startPlayIndex(int index) {
        ShortPlayLogger.logDebug("startPlayIndex: " + index + ", " + this);
        if (isActivityUnsafe()) return;
        playEpisode(index, false);
    }

    /**
     * Valid indexes run from 1 to total. A loaded target scrolls the pager to index minus firstNum
     * (firstNum 5 and index 7 give page 2). Otherwise a fresh window starting at the target is
     * requested, and onSuccess jumps when it lands. startPlayIndex is updated first, so
     * reportExtra and a retry use the new target.
     */
    private void playEpisode(int index, boolean immediate) {
        if (shortPlay == null || episodeAdapter == null || detailConfig == null) return;
        if (index <= 0 || index > shortPlay.total) {
            ShortPlayLogger.logWarn("startPlayIndex: invalid index " + index + ", " + this);
            return;
        }
        if (detailConfig.playSingleItem) {
            // 由于单条播放场景：反馈流只有一条数据，因此不允许切换剧集
            return;
        }
        // 已在播放该剧集
        Episode episode = episodeAdapter.getSelectedItem();
        if (episode != null && episode.index == index) {
            return;
        }
        detailConfig.startPlayIndex = index;

        int firstNum = episodeAdapter.firstNum;
        int lastNum = episodeAdapter.lastNum;
        // 目标页面在当前数据范围内
        if (index >= firstNum && index <= lastNum) {
            int page = index - firstNum;
            setCurrentPage(page, immediate);
        } else {
            // 重新加载从第 index 集开始的数据
            pendingStartIndex = index;
            // Requests with autoPlay on, so a failure toasts.
            requestEpisodes(true, index, Math.min(shortPlay.total, EPISODE_FETCH_SIZE));
        }
        exitImmersiveMode(false);
    }

    @Override
    public void stopPlay() {
        ShortPlayLogger.logDebug("fragment.stopPlay, " + this);
        if (shortPlay == null || episodeAdapter == null) return;
        if (isActivityUnsafe()) return;
        DetailViewHolder current = episodeAdapter.selectedHolder;
        if (current == null) return;
        current.onPageHide();
    }

    /**
     * Sets the holder's paused flag before pausing, which marks the pause as made by the caller,
     * unlike onPause.
     */
    @Override
    public void pausePlay() {
        ShortPlayLogger.logDebug("fragment.pausePlay, " + this);
        if (shortPlay == null || episodeAdapter == null) return;
        if (isActivityUnsafe()) return;
        DetailViewHolder current = episodeAdapter.selectedHolder;
        if (current == null) return;
        if (!current.player.isPaused()) {
            current.paused = true;
            current.player.pause();
        }
    }

    /**
     * Clears the paused flag and re-shows the selected page.
     */
    @Override
    public void startPlay() {
        ShortPlayLogger.logDebug("fragment.startPlay, " + this);
        if (shortPlay == null || episodeAdapter == null) return;
        if (isActivityUnsafe()) return;
        DetailViewHolder current = episodeAdapter.selectedHolder;
        if (current == null) return;
        current.paused = false;
        current.onPageShow();
    }

    /**
     * Central handler for page changes. A slide is reported only for a real move with a selected
     * episode while selectedIndex is -1, meaning a swipe rather than setCurrentPage: 2 for
     * forward, 1 for backward. The holder at the new adapter position replaces the previous one,
     * which is hidden. Near either edge it prefetches without autoPlay, then sets the title to the
     * episode number.
     */
    private void notifyPageChanged(int curIndex, int lastIndex) {
        if (episodeAdapter == null || isActivityUnsafe()) return;
        Episode episode = episodeAdapter.getSelectedItem();
        if (lastIndex >= 0 && episode != null && selectedIndex == -1) {
            if (curIndex > lastIndex) {
                EventTracker.reportPlayerSlide(2, sessionId, episode);
            } else if (curIndex < lastIndex) {
                EventTracker.reportPlayerSlide(1, sessionId, episode);
            }
        }
        selectedIndex = -1;
        if (episodeAdapter.selectedPosition != curIndex) {
            episodeAdapter.selectedPosition = curIndex;
            DetailViewHolder target = null;
            // If no bound holder has that position, none is shown and selectedHolder becomes null.
            for (DetailViewHolder holder : episodeAdapter.holders) {
                if (holder.getAdapterPosition() == curIndex) {
                    target = holder;
                    break;
                }
            }
            DetailViewHolder previous = episodeAdapter.selectedHolder;
            if (previous != null && previous != target) previous.onPageHide();
            if (target != null && target != episodeAdapter.selectedHolder) target.onPageShow();
            episodeAdapter.selectedHolder = target;
        }
        // With 8 items, pages 6 and 7 load the next window and pages 0 to 2 load the previous one;
        // when both apply, load-more wins.
        if (pullRefreshView.pullLoadMoreEnable && curIndex >= episodeAdapter.getItemCount() - 2) {
            loadAdjacentEpisodes(false, false);
        } else if (pullRefreshView.pullRefreshEnable && curIndex <= 2) {
            loadAdjacentEpisodes(true, false);
        }
        episode = null;
        if (curIndex >= 0 && curIndex < episodeAdapter.items.size()) {
            episode = episodeAdapter.items.get(curIndex);
        }
        if (episode != null) {
            titleView.setText(getString(R.string.psssdk_detail_title, episode.index));
        }
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }
    /**
     * Fades the loading view out over 200 ms, but only if it is visible and not running a view
     * Animation. It then hides the view and restores alpha to 1, so a later showLoading shows it
     * fully opaque.
     */
    @Override
    public void onLoadingShow() {
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE
                && loadingView.getAnimation() == null) {
            loadingView.animate()
                    .alpha(0)
                    .setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            loadingView.setVisibility(View.GONE);
                            loadingView.setAlpha(1f);
                        }
                    }).start();
        }
    }
    /**
     * Adds the single-item flag and the current start index to the given JSON, ignoring any JSON
     * error.
     */
    @Override public void reportExtra(JSONObject extra) {
        if (detailConfig == null) return;
        try {
            extra.put("play_single_item", detailConfig.playSingleItem);
            extra.put("start_play_index", detailConfig.startPlayIndex);
        } catch (Exception ignored) {}
    }
    /**
     * Hides the loading view, then asks the page listener to show its ad. On unlock, the index is
     * remembered so isNeedBlock skips it, and the caller's listener is told only while the page is
     * resumed. Without a page listener nothing happens and the caller is never notified.
     */
    @Override public void requestUnlock(final Episode episode, final PSSDK.ShortPlayBlockResultListener blockListener) {
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
        if (pageListener == null) return;
        PSSDK.ShortPlayBlockResultListener l = new PSSDK.ShortPlayBlockResultListener() {
            @Override public void onShortPlayUnlocked() {
                ShortPlayLogger.logDebug("onShortPlayUnlocked: " + episode.index + ", " + this);
                unblockedIndexes.add(episode.index);
                if (resumed) blockListener.onShortPlayUnlocked();
            }
        };
        pageListener.showAdIfNeed(shortPlay, episode.index, l);
    }
    /**
     * Applies a resolution to the selected player's engine unless its index matches the current
     * one. It stores the resolution as VodPlayerHelper's default, tells the player listener on the
     * main thread, and sends a change_resolution event with the before and after values; an
     * unknown previous value is sent as an empty string.
     */
    @Override
    public void setResolution(Resolution resolution) {
        ShortPlayLogger.logDebug("setResolution: " + resolution + ", " + this);
        if (shortPlay == null || episodeAdapter == null) return;
        if (isActivityUnsafe()) return;
        if (resolution == null) return;
        DetailViewHolder current = episodeAdapter.selectedHolder;
        if (current == null) return;
        VideoPlayer videoPlay = current.player;
        if (videoPlay.engine == null) return;

        Resolution beforeResolution = videoPlay.engine.getCurrentResolution();
        if (beforeResolution != null && resolution.getIndex() == beforeResolution.getIndex()) {
            return;
        }
        videoPlay.engine.configResolution(resolution);
        VodPlayerHelper.defaultResolution = resolution;
        if (videoPlay.listener != null && videoPlay.videoModel != null) {
            if (TaskExecutor.isMainThread()) {
                videoPlay.listener.onVideoInfo(
                        new PSSDK.VideoPlayInfo(videoPlay.videoModel.getSupportResolutions(), resolution));
            } else {
                TaskExecutor.postToMainThread(new TaskExecutor.NamedTask("onVideoInfoFetched") {
                    @Override public void run() {
                        videoPlay.listener.onVideoInfo(
                                new PSSDK.VideoPlayInfo(videoPlay.videoModel.getSupportResolutions(), resolution));
                    }
                });
            }
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("current_resolution",
                    beforeResolution != null ? beforeResolution.toString(VideoRef.TYPE_VIDEO) : "");
            extra.put("target_resolution", resolution.toString(VideoRef.TYPE_VIDEO));
        } catch (JSONException ignore) {}
        EventTracker.sendEvent("change_resolution", extra, videoPlay.playInfo);
    }
    /**
     * Pins immersive mode. It is entered now if the page is resumed, and afterwards only
     * requestStopImmersiveMode's forced exit can leave it.
     */
    @Override
    public void requestStartImmersiveMode() {
        ShortPlayLogger.logDebug("fragment.requestStartImmersiveMode, " + this);
        if (isActivityUnsafe()) return;
        immersiveRequested = true;
        enterImmersiveIfReady();
    }
    /**
     * Forces an exit even though immersive mode was requested, unless suppressImmersive is set.
     */
    @Override
    public void requestStopImmersiveMode() {
        ShortPlayLogger.logDebug("fragment.requestStopImmersiveMode, " + this);
        if (isActivityUnsafe()) return;
        immersiveRequested = false;
        exitImmersiveMode(true);
    }

    /**
     * Does nothing if the page is already immersive, not resumed, or has no adapter. Otherwise it
     * hides the close button and title and turns off adapter autoplay before notifying the
     * listener.
     */
    private void enterImmersiveIfReady() {
        if (inImmersiveMode || !resumed || episodeAdapter == null) {
            return;
        }
        inImmersiveMode = true;
        closeButton.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        episodeAdapter.setAutoPlay(false);
        onEnterImmersiveMode();
    }

    /**
     * Skipped when the page is not immersive, is suppressed, or when immersive mode was requested
     * and force is false. It restores the title controls only if the config lets them show, turns
     * adapter autoplay back on and cancels any queued timer.
     */
    private void exitImmersiveMode(boolean force) {
        if (!inImmersiveMode || suppressImmersive || episodeAdapter == null || detailConfig == null) {
            return;
        }
        if (immersiveRequested && !force) {
            return;
        }
        inImmersiveMode = false;
        if (!detailConfig.hideLeftTopCloseAndTitle && detailConfig.textVisibility.get(1, true)) {
            closeButton.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
        }
        episodeAdapter.setAutoPlay(true);
        handler.removeMessages(MSG_START_IMMERSIVE);
        onExitImmersiveMode();
    }

    /**
     * Jumps without animation.
     */
    private void jumpToPage(int page) {
        setCurrentPage(page, false);
    }

    /**
     * Records the target in selectedIndex before moving, so the resulting notifyPageChanged
     * reports no slide event.
     */
    private void setCurrentPage(int page, boolean smoothScroll) {
        selectedIndex = page;
        viewPager.setCurrentItem(page, smoothScroll);
    }
}
