/*
 * Wraps a TopOn ATRewardVideoAd for BaseRewardAd. load answers at once for an already-ready ad;
 * otherwise it notifies AdEnvironment.config, starts an SDK load through a RewardLoadListener and
 * posts a delayed TimeoutTask on the base class handler, replacing any earlier one. onLoadTimeout
 * sets the timeout flag and reports failure. show requires a ready srcAd and a non-null
 * AdEnvironment.activity, then installs a RewardShowListener carrying both the show and reward
 * callbacks before showing.
 */
package com.seldevio.ads.topon;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import ic.AdEnvironment;

import jc.BaseRewardAd;

import mb.TimeoutTask;

import mc.AdInfo;
import mc.AdUnit;
import mc.LoadCallback;
import mc.RewardShowCallback;
import mc.ShowCallback2;

import nc.RewardLoadListener;
import nc.RewardShowListener;

import o9.o0_2;

import kc.AdConfig;

import r6.AdLoader;

import xc.ShowCallbackImpl;

@Keep
public final class TopOnShortRewardAd extends BaseRewardAd {
    public AdInfo adInfo;
    /**
     * Assigned nowhere in this class except being set to null, so readiness depends on other code
     * storing the loaded ad.
     */
    public ATRewardVideoAd srcAd;

    public TopOnShortRewardAd(AdUnit adUnit) {
        super(adUnit);
        o0_2.i(adUnit, "adUnit");
        this.adInfo = new AdInfo(adUnit.unitId);
    }

    // Entry point used by the posted load-timeout task.
    public static void runLoadTimeout(TopOnShortRewardAd ad, LoadCallback loadCallback) {
        onLoadTimeout(ad, loadCallback);
    }

    /**
     * Runs when the posted timer fires: sets the timeout flag, sends code -1 with "load time out"
     * to the config and finishes the load as failed, without touching the SDK ad.
     */
    private static final void onLoadTimeout(TopOnShortRewardAd this$0, LoadCallback loadCallback) {
        o0_2.i(this$0, "this$0");
        this$0.log("load timeout");
        this$0.setTimeout(true);
        Context context = AdEnvironment.context;
        AdConfig config = AdEnvironment.config;
        if (config != null) {
            ((AdLoader) config).notifyLoadFailed(this$0.getAdUnit(), this$0.getScenesId(), -1, "load time out");
        }
        if (loadCallback != null) {
            loadCallback.onLoadFinished("load time out", false);
        }
    }

    /**
     * Releases only the SDK reference, which makes isReady false.
     */
    public void destroy() {
        log("destroy");
        this.srcAd = null;
    }

    @Override
    public boolean isReady() {
        ATRewardVideoAd aTRewardVideoAd = this.srcAd;
        if (aTRewardVideoAd != null) {
            return Boolean.valueOf(aTRewardVideoAd.isAdReady()).booleanValue();
        }
        return false;
    }

    @Override
    public void load(LoadCallback loadCallback, long timeout) {
        log("load, timeout = " + timeout);
        // A ready ad skips the SDK entirely: onAdLoaded then onLoadFinished("", true), with no
        // start notification.
        if (isReady()) {
            log("load, ad is ready, callback success");
            if (loadCallback != null) {
                loadCallback.onAdLoaded(this);
            }
            if (loadCallback != null) {
                loadCallback.onLoadFinished("", true);
                return;
            }
            return;
        }
        Context context = AdEnvironment.context;
        // With no context the SDK ad cannot be created, so the load finishes as failed with an
        // empty message.
        if (context == null) {
            log("load, context is null, return");
            if (loadCallback != null) {
                loadCallback.onLoadFinished("", false);
                return;
            }
            return;
        }
        AdConfig config = AdEnvironment.config;
        if (config != null) {
            ((AdLoader) config).notifyLoadStart(getAdUnit(), getScenesId());
        }
        log("load start");
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK receives no timeout; the only limit is the handler task posted after the load
        // starts.
        ATRewardVideoAd aTRewardVideoAd = new ATRewardVideoAd(context, getAdUnit().unitId);
        aTRewardVideoAd.setAdListener(new RewardLoadListener(this, aTRewardVideoAd, currentTimeMillis, loadCallback));
        aTRewardVideoAd.load();
        // Reset the flag and remove every pending handler callback first, so repeated loads keep a
        // single timer; loads with 3000 then 6000 ms leave only the 6000 ms task.
        setTimeout(false);
        getTimeoutHandler().removeCallbacksAndMessages(null);
        getTimeoutHandler().postDelayed(new TimeoutTask(24, this, loadCallback), timeout);
    }

    @Override
    public void show(ShowCallback2 showCallback, RewardShowCallback rewardCallback) {
        log("show");
        if (!isReady()) {
            log("show, ad is not ready, callback show failed");
            if (showCallback != null) {
                ((ShowCallbackImpl) showCallback).showFailed("ad is not ready");
                return;
            }
            return;
        }
        Context context = AdEnvironment.context;
        Activity activity = AdEnvironment.activity;
        if (activity == null) {
            log("show, activity is null, callback failed");
            if (showCallback != null) {
                ((ShowCallbackImpl) showCallback).showFailed("Activity is null");
                return;
            }
            return;
        }
        ATRewardVideoAd aTRewardVideoAd = this.srcAd;
        if (aTRewardVideoAd != null) {
            // Both callbacks go to the show listener, so reward events reach rewardCallback only
            // once this listener replaces the load listener.
            aTRewardVideoAd.setAdListener(new RewardShowListener(this, showCallback, rewardCallback));
        }
        log("show, start");
        ATRewardVideoAd aTRewardVideoAd2 = this.srcAd;
        if (aTRewardVideoAd2 != null) {
            aTRewardVideoAd2.show(activity);
        }
    }
}
