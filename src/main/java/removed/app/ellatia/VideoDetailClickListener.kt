// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/ellatia/VideoDetailClickListener.kt, first commit lines 16-17 ----
                BossCommonEventHelper.bossCommonEvent(
                    TrackEvent.DRAMA_DETAIL_ACTION, EventKey.ACTION to "click_timed_purse"
// ---- src/main/java/app/ellatia/VideoDetailClickListener.kt, first commit lines 23-24 ----
                        activity, "timed", VideoDetailAdCallback(activity, 0), VideoDetailAdCallback(activity, 1),
                        null, ViewActivityAction(8, view, activity), AdStyle.DEFAULT, 48
// ---- src/main/java/app/ellatia/VideoDetailClickListener.kt, first commit lines 27-28 ----
                    BossCommonEventHelper.bossCommonEvent(
                        TrackEvent.TIMED_RESULT,
// ---- src/main/java/app/ellatia/VideoDetailClickListener.kt, first commit lines 37-38 ----
                    BossCommonEventHelper.bossCommonEvent(
                        TrackEvent.DRAMA_DETAIL_ACTION,
// ---- src/main/java/app/ellatia/VideoDetailClickListener.kt, first commit lines 46-47 ----
                BossCommonEventHelper.bossCommonEvent(
                    TrackEvent.DRAMA_DETAIL_ACTION, EventKey.ACTION to "click_choose"
// ---- src/main/java/app/ellatia/VideoDetailClickListener.kt, first commit lines 53-53 ----
                    sheet.shortPlayInfo = info
// ---- src/main/java/app/ellatia/VideoDetailClickListener.kt, first commit lines 65-65 ----
                view.launchScope(CollectClickCoroutine(activity, null))
// ---- src/main/java/app/ellatia/VideoDetailClickListener.kt, first commit lines 78-78 ----
                    AdManager.instance.showWithPopClose(activity, "drama_recommend", null, null)
// ---- src/main/java/app/ellatia/VideoDetailClickListener.kt, first commit lines 96-96 ----
                v  as (GetBuilder)
// ---- src/main/java/app/ellatia/VideoDetailClickListener.kt, first commit lines 98-102 ----
                v .addParam("ellatiaId", b1.shortPlayId)
                val videoConfigPrefs = VideoConfigPrefs.getInstance()
                if (videoConfigPrefs == null) {
                    VideoConfigPrefs.initVideoConfigPrefs()
                }
// ---- src/main/java/app/ellatia/VideoDetailClickListener.kt, first commit lines 104-104 ----
                v .addParam("freeEpisodes", videoConfigPrefs!!.getInt("sp_video_config_ep_free", 5))
// ---- src/main/java/app/ellatia/VideoDetailClickListener.kt, first commit lines 129-129 ----
                val b2 = (v as (HttpRequestBuilder))
// ---- src/main/java/app/ellatia/VideoDetailClickListener.kt, first commit lines 136-136 ----
                b2.params("ellatiaId" to ellatiaId, "status" to status)
