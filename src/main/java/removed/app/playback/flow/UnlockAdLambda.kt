// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/playback/flow/UnlockAdLambda.kt, first commit lines 5-7 ----
import app.callback.AdCallback
import app.config.ShortPlayInfoConfigurer
import app.feature.home.UnlockTipsCallback
// ---- src/main/java/app/playback/flow/UnlockAdLambda.kt, first commit lines 9-11 ----
import app.request.HttpRequestBuilder
import app.tracking.EventCategory
import app.tracking.EventKey
// ---- src/main/java/app/playback/flow/UnlockAdLambda.kt, first commit lines 29-29 ----
                        this as VideoDetailActivity,
// ---- src/main/java/app/playback/flow/UnlockAdLambda.kt, first commit lines 31-33 ----
                        UnlockTipsCallback(11, this, dialog),
                        ShortPlayInfoConfigurer(dialog, 8),
                        dismissComplete = AdCallback(this, 2))
// ---- src/main/java/app/playback/flow/UnlockAdLambda.kt, first commit lines 38-38 ----
                (p1 as HttpRequestBuilder).run {
// ---- src/main/java/app/playback/flow/UnlockAdLambda.kt, first commit lines 41-47 ----
                    params(
                        Pair("ellatiaId", dialog.shortPlayInfo!!.id),
                        Pair("whichEpisode", dialog.episodeIndex),
                        Pair("unlockType", 0),
                        Pair("freeEpisode", VideoConfigPrefs.getVideoConfigPrefs().getInt("sp_video_config_ep_free", 5)),
                        Pair("unlockCoins", VideoConfigPrefs.getUnlockCostCoins())
                    )
