// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 15-15 ----
import app.coroutine.LambdaDispatcher
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 21-21 ----
import adconfig.AdUnit
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 27-28 ----
import pool.AdPool
import registry.AdRegistry
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 39-39 ----
        val adConfig = CommonConfigPrefs.getAdIdConfig() ?: AdIdConfig.Companion.getDefault()
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 61-61 ----
            adConfig.maxNativeIdList = mutableListOf(AdIdPriorityConfig(1, "YOUR_MAX_NATIVE_AD_UNIT_ID"))
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 78-78 ----
            val pool = AdRegistry.pools[placement.name]
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 80-80 ----
                AdRegistry.pools[placement.name] = AdPool(placement)
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 83-83 ----
            pool.placement = placement
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 100-101 ----
        val adLoader = AdRegistry.findPool("native_ad")
        val rawAd= adLoader?.getAd(scenesId)
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 105-105 ----
            if (rawAd.isReady) {
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 134-134 ----
        val adPrefs = AdConfigPrefs.prefs
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 149-149 ----
            val adType = AdSource.Native
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 180-181 ----
        val hasRewardReady = AdRegistry.findPool("reward_ad")?.hasReadyAd() ?: false
        val hasInterReady= AdRegistry.findPool("int_ad")?.hasReadyAd() ?: false
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 185-185 ----
            val adType = AdSource.Native
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 204-205 ----
            // beEnded is handed to the dialog's dispatcher. Once it is true, the load result below
            // is ignored.
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 207-207 ----
            val dialog = LoadingAdDialog(activity, LambdaDispatcher(beEnded, 6))
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 209-209 ----
            AdRegistry.findPool("reward_ad")?.load(scenesId, CommonConfigPrefs.getRewardLoadingTime(), AdLoadCallback(1) { loaded ->
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 217-217 ----
                        androidx.activity.b_2.B(
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 219-221 ----
                            1,
                            Handler(Looper.getMainLooper())
                        )
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 234-234 ----
        val adPrefs = AdConfigPrefs.prefs
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 247-247 ----
            val adType = AdSource.Native
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 270-270 ----
                val adType = AdSource.Native
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 298-299 ----
        val adLoader = AdRegistry.findPool("int_ad")
        val rawAd = adLoader?.getAd(scenesId)
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 304-304 ----
            if (rawAd.isReady) {
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 308-308 ----
                val adType = AdSource.Native
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 322-322 ----
            val adType = AdSource.Native
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 346-347 ----
        val rewardLoader = AdRegistry.findPool("reward_ad")
        val rewardRaw = rewardLoader?.getAd(scenesId)
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 349-350 ----
        val intLoader = AdRegistry.findPool("int_ad")
        val intRaw= intLoader?.getAd(scenesId)
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 354-355 ----
        val rewardPriority = rewardRaw?.getPriority() ?: 100
        val interPriority = intRaw?.getPriority() ?: 100
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 365-365 ----
        val adLoader = AdRegistry.findPool("reward_ad")
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 367-367 ----
        val rouletteAd = adLoader?.getAd(scenesId) as? ShowableAd
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 369-369 ----
            if (rouletteAd.isReady) {
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 375-375 ----
                val adType = AdSource.Native
// ---- src/main/java/app/ads/AdManager.kt, first commit lines 389-389 ----
            val adType = AdSource.Native
