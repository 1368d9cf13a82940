package app.ad.loader

/** One pool load: the pool that receives the loaded ads and the scene it was started for. */
data class LoadScene(val loader: AdLoader, val scenesId: String)
