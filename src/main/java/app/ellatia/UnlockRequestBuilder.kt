package app.ellatia

class UnlockRequestBuilder(private val episode: Int, private val unlockType: Int, private val ellatiaId: Long) :
    (HttpRequestBuilder) -> Unit {
    /**
     * freeEpisode comes from prefs and falls back to 5 when the key is absent.
     */
    override fun invoke(builder: HttpRequestBuilder) {
        builder.addParams(
            "ellatiaId" to ellatiaId, "whichEpisode" to episode, "unlockType" to unlockType,
            "freeEpisode" to VideoConfigPrefs.prefs.getInt("sp_video_config_ep_free", 5),
            "unlockCoins" to  VideoConfigPrefs.unlockCostCoins,
            "unlockEpisode" to  VideoConfigPrefs.adUnlockEpCount
        )
    }
}
