package app.ads

/** How the splash ad is shown. */
enum class AdShowMode { DEFAULT }
