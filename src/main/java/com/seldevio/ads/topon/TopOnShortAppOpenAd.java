/*
 * Wraps a TopOn ATSplashAd as an app-open ad on top of BaseSplashAd. load either reports an
 * already-ready ad at once or, after notifying AdEnvironment.config, builds a new ATSplashAd whose
 * results reach the caller through an AppOpenLoadListener. show swaps in an AppOpenShowListener,
 * inserts a full-screen FrameLayout into the activity's content view and renders the ad into it;
 * removeAdContainerFromUI and destroy undo that. isReady depends on srcAd, which this class only
 * ever clears, so show fails until some other code stores a loaded ad there.
 */
package com.seldevio.ads.topon;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.anythink.splashad.api.ATSplashAd;

import ic.AdEnvironment;

import jc.BaseSplashAd;

import mc.AdInfo;
import mc.AdUnit;

import nc.AppOpenCompanion;
import nc.AppOpenLoadListener;
import nc.AppOpenShowListener;

import o9.o0_2;

import mc.LoadCallback;
import mc.ShowCallback2;

import kc.AdConfig;

import r6.AdLoader;

import xc.ShowCallbackImpl;

@Keep
public final class TopOnShortAppOpenAd extends BaseSplashAd {
    public static final AppOpenCompanion Companion = new AppOpenCompanion();
    private static final String AD_CONTAINER_VIEW_TAG = "ad_container_view_tag";
    /**
     * Container the splash ad is drawn into; set by addAdContainerToUI and cleared by
     * removeAdContainerFromUI or destroy.
     */
    private FrameLayout adContainer;
    public AdInfo adInfo;
    /**
     * Underlying SDK ad; this class reads it and sets it to null but never assigns a loaded ad
     * itself.
     */
    public ATSplashAd srcAd;

    public TopOnShortAppOpenAd(AdUnit adUnit) {
        super(adUnit);
        o0_2.i(adUnit, "adUnit");
        this.adInfo = new AdInfo(adUnit.unitId);
    }

    /**
     * Returns true only when the activity's content view is a ViewGroup and the new container was
     * attached to it; any exception during lookup or attach yields false, which show turns into a
     * failure callback.
     */
    private final boolean addAdContainerToUI(Activity activity) {
        try {
            View findViewById = activity.findViewById(android.R.id.content);
            if (findViewById == null) {
                return false;
            }
            if (!(findViewById instanceof ViewGroup)) {
                return false;
            }
            FrameLayout frameLayout = this.adContainer;
            if (frameLayout != null) {
                frameLayout.removeAllViews();
            }
            this.adContainer = new FrameLayout(activity);
            FrameLayout frameLayout2 = this.adContainer;
            if (frameLayout2 != null) {
                // -1 is MATCH_PARENT in both directions, so the container covers the whole content
                // area.
                frameLayout2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            }
            FrameLayout frameLayout3 = this.adContainer;
            if (frameLayout3 != null) {
                frameLayout3.setTag("ad_container_view_tag");
            }
            ((ViewGroup) findViewById).addView(this.adContainer);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Detaches the container only when it currently has a ViewGroup parent, otherwise the field is
     * left unchanged; exceptions are swallowed so a failed removal never reaches the caller.
     */
    public final void removeAdContainerFromUI() {
        ViewParent parent;
        try {
            FrameLayout frameLayout = this.adContainer;
            if (frameLayout != null && (parent = frameLayout.getParent()) != null && (parent instanceof ViewGroup)) {
                FrameLayout frameLayout2 = this.adContainer;
                if (frameLayout2 != null) {
                    frameLayout2.removeAllViews();
                }
                ((ViewGroup) parent).removeView(this.adContainer);
                this.adContainer = null;
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Drops the SDK ad and empties the container but does not detach it from the activity;
     * detaching is done by removeAdContainerFromUI.
     */
    public void destroy() {
        log("destroy");
        this.srcAd = null;
        FrameLayout frameLayout = this.adContainer;
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        this.adContainer = null;
    }

    @Override
    public boolean isReady() {
        ATSplashAd aTSplashAd = this.srcAd;
        if (aTSplashAd != null) {
            // Ready only when an SDK ad is held and the SDK reports it ready; the Boolean boxing
            // does not change the value.
            return Boolean.valueOf(aTSplashAd.isAdReady()).booleanValue();
        }
        return false;
    }

    @Override
    public void load(LoadCallback loadCallback, long timeout) {
        log("load, timeout = " + timeout);
        // An already-ready ad short-circuits with onAdLoaded then onLoadFinished("", true),
        // without any SDK call or start notification.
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
        // Without an application context no SDK ad can be built, so the load ends as a failure
        // with an empty message.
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
        // No timeout task is posted here; the timeout reaches the SDK only through this
        // constructor, narrowed to int.
        ATSplashAd aTSplashAd = new ATSplashAd(context, getAdUnit().unitId, null, (int) timeout);
        // load returns right after loadAd, so the outcome and the start time reach loadCallback
        // only through this listener.
        aTSplashAd.setAdListener(new AppOpenLoadListener(this, loadCallback, aTSplashAd, currentTimeMillis));
        aTSplashAd.loadAd();
    }

    @Override
    public void show(Activity activity, ShowCallback2 showCallback) {
        o0_2.i(activity, "activity");
        log("show");
        if (!isReady()) {
            log("show, ad is not ready, callback show failed");
            if (showCallback != null) {
                ((ShowCallbackImpl) showCallback).showFailed("ad is not ready");
                return;
            }
            return;
        }
        ATSplashAd aTSplashAd = this.srcAd;
        if (aTSplashAd != null) {
            // Replacing the load listener routes the SDK's later display events to the show
            // callback.
            aTSplashAd.setAdListener(new AppOpenShowListener(this, showCallback));
        }
        log("show, start");
        // The show listener is already installed at this point even when the container step fails.
        if (!addAdContainerToUI(activity)) {
            log("show, add ad container failed, callback show failed");
            if (showCallback != null) {
                ((ShowCallbackImpl) showCallback).showFailed("ad is not ready");
                return;
            }
            return;
        }
        ATSplashAd aTSplashAd2 = this.srcAd;
        if (aTSplashAd2 != null) {
            // Renders into the container just attached, which stays in the view hierarchy until
            // removeAdContainerFromUI detaches it.
            aTSplashAd2.show(activity, this.adContainer);
        }
    }
}
