/*
 * A two-argument function that ignores both arguments and returns the value it was built with.
 */
package app.feature

import kotlin.jvm.internal.Lambda

class ConstantIntLambda(
    @JvmField val value: Int,
    @JvmField val kind: Int,
) : Lambda<Int>(2),
    Function2<Any, Int, Int> {
    override fun invoke(
        p1: Any,
        p2: Int,
    ): Int =
        value
}
