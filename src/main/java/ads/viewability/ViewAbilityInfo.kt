/*
 * Serializable holder for an optional enable flag and extra VAST text.
 */
package ads.viewability

import kotlinx.serialization.Serializable

@Serializable
data class ViewAbilityInfo(
    val isEnabled: Boolean? = null,
    val extraVast: String? = null
)
