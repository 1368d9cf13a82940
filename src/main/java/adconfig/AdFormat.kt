package adconfig

/** Ad formats. LoadTask picks the ad class by ordinal: REWARD 1, INTERSTITIAL 2, NATIVE 3, SPLASH 5. */
enum class AdFormat { BANNER, REWARD, INTERSTITIAL, NATIVE, MREC, SPLASH }
