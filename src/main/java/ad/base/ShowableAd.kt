package ad.base

import android.app.Activity
import ad.core.AdUnit
import ad.core.FullscreenCallback
import ad.core.RewardCallback

abstract class ShowableAd(adUnit: AdUnit) : FullscreenAd(adUnit) {
    /**
     * 显示广告接口
     * @param activity 上下文
     * @param fullscreenDisplayListener 广告事件回调
     * @param onEarnedReward 奖励任务完成回调
     */
    abstract fun show(
        activity: Activity,
        fullscreenDisplayListener: FullscreenCallback,
        onEarnedReward: RewardCallback? = null
    )


}
