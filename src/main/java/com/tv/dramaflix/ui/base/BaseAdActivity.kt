/*
 * Adds interstitial-ad bookkeeping to BaseActivity. Each ad activity registers itself in
 * AdContextHolder on create and resume and unregisters on destroy; creation also resets the scene
 * to "preload" and re-queues the holder's actionRunnable. A result code of 450001 leads to the
 * drama_detail_back interstitial. It must pass two gates, a free-view count and a minimum interval
 * since any interstitial, before AdManager is asked to show it. Each gate that blocks is reported
 * as a scene_reach event.
 */
package com.tv.dramaflix.ui.base

import app.ads.AdManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import callbacks.AppCallbacks
import app.ad.AdContextHolder
import org.json.JSONObject
import app.prefs.AdConfigPrefs
import app.prefs.CommonConfigPrefs
import analytics.EventTracker as AdEventReporter

abstract class BaseAdActivity<VB : ViewBinding> : BaseActivity<VB>() {

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 450001) {
            val freeCount = AdConfigPrefs.adConfigPrefs.getInt(
                "sp_video_config_epDetailBackInterstitialFreeCount", 3
            )
            //无广保护观看次数
            var adViewCount = CommonConfigPrefs.commonConfigPrefs.getInt("sp_has_free_inter_ad_count", 0)
            //最短广告展示间隔
            var minAdTime = AdConfigPrefs.adConfigPrefs.getLong(
                "sp_video_config_epDetailBackInterstitialTimeInterval",
                1000 * 60 * 3L
            )
            // With the default freeCount of 3 and a counter starting at 0, the first three
            // qualifying results raise it to 1, 2 and 3 and skip the ad. From the fourth on, this
            // gate passes for good, since nothing here lowers the counter.
            if (adViewCount < freeCount) {
                adViewCount += 1
                CommonConfigPrefs.commonConfigPrefs.edit().putInt("sp_has_free_inter_ad_count", adViewCount)
                    .apply()
                reportSceneReach(
                    "not_show_new_protect",
                    "drama_detail_back"
                )
                return
            }
            // The last show time is read here but not written. With no stored time (0), the gap
            // equals the current time and passes. Under the default of 180000 ms, a show 2 minutes
            // ago blocks the ad.
            if ((System.currentTimeMillis() - CommonConfigPrefs.commonConfigPrefs.getLong(
                    "app_inter_ad_show_time_all_scenes", 0
                )) < minAdTime
            ) {
                reportSceneReach(
                    "not_show_same_scene",
                    "drama_detail_back"
                )
                return
            }
            AdManager.showInterstitial(
                this,
                "drama_detail_back",
                null,
                AppCallbacks.detailBackAdCallback
            )
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdContextHolder.activity = this
        AdContextHolder.adScene = "preload"
        // Removing first keeps at most one pending run when several ad activities are created
        // close together. The zero delay still defers the run until after this onCreate returns.
        AdContextHolder.handler.removeCallbacks(AdContextHolder.actionRunnable) // 先取消
        AdContextHolder.handler.postDelayed(AdContextHolder.actionRunnable, 0)
    }

    /** An older ad activity that the user comes back to is the one later ads show over. */
    override fun onResume() {
        super.onResume()
        AdContextHolder.activity = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the holder does not keep a reference to a destroyed activity; a newer ad
        // activity that has since registered itself stays.
        if (AdContextHolder.activity === this) AdContextHolder.activity = null
    }

    // Reports that the interstitial scene was reached but no ad was shown
    private fun reportSceneReach(result: String, sceneId: String) {
        try {
            val json = JSONObject()
            json.put("ad_type", "Interstitial")
            json.put("result", result)
            if (!TextUtils.isEmpty(sceneId)) {
                json.put("scenes_id", sceneId)
            }
            AdEventReporter.track("scene_reach", json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
