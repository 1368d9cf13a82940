package mapper

/** What the ad reports need from a MAX ad. */
data class AdInfo(
    val networkName: String,
    val networkPlacement: String,
    val revenue: Double,
    val revenuePrecision: String,
    val adUnitId: String,
    val format: String,
)
