package app.ellatia

class EllatiaEpisodeParams(private val index: Int, private val kind: Int, private val id: Long) :
    (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        // Both branches send the same two parameters, so kind does not change the request.
        when (kind) {
            0 -> {
                builder.params("ellatiaId" to id, "whichEpisode" to index)
            }
            else -> builder.params("ellatiaId" to id, "whichEpisode" to index)
        }
    }
}
