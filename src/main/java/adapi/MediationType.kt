package adapi

/** How a MAX native unit is rendered: with the default template, or one of the AdMob templates. */
enum class MediationType { MAX, MAX_ADMOB_TEMPLATE, MAX_ADMOB_TEMPLATE_2 }
