package app.model

import kotlin.jvm.internal.DefaultConstructorMarker

// Companion of a serializable model; hands out its generated serializer.
class ModelCompanion private constructor() {
    /**
     * The marker argument is ignored; it only reaches the private constructor.
     */
    constructor(marker: DefaultConstructorMarker?) : this()

    fun serializer(): ze.c_2<*> {
        return ModelSerializer
    }
}
