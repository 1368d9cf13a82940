/*
 * Adds ellatiaId and whichEpisode to a request body from the constructor values; both branches of
 * kind add the same two params.
 */
package app.ellatia

import com.drake.net.request.BodyRequest

class EllatiaEpisodeParams(private val index: Int, private val kind: Int, private val id: Long) :
    (BodyRequest) -> Unit {
    override fun invoke(builder: BodyRequest) {
        when (kind) {
            0 -> {
                builder.param("ellatiaId", id); builder.param("whichEpisode", index)
            }
            else -> { builder.param("ellatiaId", id); builder.param("whichEpisode", index) }
        }
    }
}
