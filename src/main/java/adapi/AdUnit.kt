package adapi

/**
 * One ad unit of a placement: its name (e.g. "int_max_3"), its priority (a lower value is tried and
 * shown first) and the network's unit id.
 */
class AdUnit(
    val name: String,
    val priority: Int,
    val unitId: String,
    val platform: Platform = Platform.MAX,
    val mediation: MediationType = MediationType.MAX,
    val placementName: String = "",
) {
    /** The ad network that serves the unit; LoadTask picks the ad class by its ordinal. */
    enum class Platform { MAX, ADMOB, TOP_ON }

    val id: String get() = unitId

    override fun toString(): String = "AdUnit(name=$name, priority=$priority, id=$unitId)"
}
