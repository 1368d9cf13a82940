package ad.base

import android.app.Activity
import adapi.AdUnit
import app.ads.FullscreenCallbacks as FullscreenCallback
import adapi.RewardCallback

abstract class ShowableAd(adUnit: AdUnit) : FullscreenAd(adUnit) {
    /**
     * 显示广告接口
     * @param activity 上下文
     * @param fullscreenDisplayListener 广告事件回调
     * @param onEarnedReward 奖励任务完成回调
     */
    abstract fun show(
        activity: Activity,
        fullscreenDisplayListener: FullscreenCallback?,
        onEarnedReward: RewardCallback? = null
    )


}
