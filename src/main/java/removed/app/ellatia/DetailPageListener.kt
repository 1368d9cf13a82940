// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 26-26 ----
        DramaFlixApp.instance?.logE("video_isNeedBlock=" + index + "_freeEpisodes=" + activity.shortPlayInfo?.freeEpisodes)
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 29-29 ----
            DramaFlixApp.instance?.logE("未解锁_index=" + index + "__freeEpisodes=" + info.freeEpisodes)
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 37-37 ----
        DramaFlixApp.instance?.logE("已解锁_index=" + index + "__freeEpisodes=" + activity.shortPlayInfo?.freeEpisodes)
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 49-52 ----
        // Prefs are created only the first time, so later exits reuse the same instance.
        if (CommonConfigPrefs.prefs == null) {
            CommonConfigPrefs.prefs = CommonConfigPrefs.createPrefs()
        }
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 58-58 ----
        Analytics.track(
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 65-65 ----
            activity.handler?.post(ShowEpisodeRunnable(activity, 6))
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 79-79 ----
            Analytics.track(
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 95-95 ----
            Analytics.track(
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 105-106 ----
            if (activity.popupWindow?.isShowing == true) {
                activity.stopPlayer()
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 111-113 ----
                val onClosed = PauseViewClosedAction(activity, 2)
                val isReady = AdManager.getAd("native_ad")?.isReady() ?: false
                DramaFlixApp.instance?.logE("isNativeAdReady, isReady = " + isReady)
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 123-123 ----
                        EventReporter.report("scene_reach", json)
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 133-133 ----
                            removePauseView(activity)
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 139-139 ----
                        pauseView.setOnDismissCallback(PauseViewDismissListener(2, activity, onClosed))
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 141-141 ----
                        pauseView.post(PauseViewPostRunnable(pauseView, 20))
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 156-156 ----
        DramaFlixApp.instance?.logE("video_showAdIfNeed_index=" + index + "_freeEpisodes=" + activity.shortPlayInfo?.freeEpisodes)
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 162-162 ----
                if (UserPrefs.isAutoUnlockShortPlay&& UserPrefs.userCoins >= VideoConfigPrefs.unlockCostCoins) {
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 164-164 ----
                        activity.viewModel.unlockEpisode(index, 0, shortPlay.id)
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 178-178 ----
                    RecommendDialog(activity, info, index).also { activity.recommendHelper = it }.showDialog()
// ---- src/main/java/app/ellatia/DetailPageListener.kt, first commit lines 182-182 ----
                ToastUtils.showToast(activity.getString(R.string.unlock_previous), 1, Handler(Looper.getMainLooper()))
