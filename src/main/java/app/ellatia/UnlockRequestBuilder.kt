/*
 * Fills the unlock body with play id, episode and type, plus local config: free episode count (5
 * when unset), coin cost and ad-unlock episode count.
 */
package app.ellatia

import app.prefs.VideoConfigPrefs
import com.drake.net.request.BodyRequest

class UnlockRequestBuilder(private val episode: Int, private val unlockType: Int, private val ellatiaId: Long) :
    (BodyRequest) -> Unit {
    override fun invoke(builder: BodyRequest) {
        builder.param("ellatiaId", ellatiaId); builder.param("whichEpisode", episode); builder.param("unlockType", unlockType)
        builder.param("freeEpisode", VideoConfigPrefs.videoConfigPrefs.getInt("sp_video_config_ep_free", 5))
        builder.param("unlockCoins", VideoConfigPrefs.getUnlockCostCoins())
        builder.param("unlockEpisode", VideoConfigPrefs.getAdUnlockEpCount())
    }
}
