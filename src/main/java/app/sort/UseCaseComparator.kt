/*
 * Comparator with two modes. Kind 0 ranks items by the class found on them. Any other kind calls
 * target as a two-argument function and truncates its numeric result to Int.
 */
package app.sort

import android.media.MediaCodec
import androidx.camera.core.impl.e_2
import camera.EncoderOutput
import camera.LowPriorityOutput

class UseCaseComparator(
    val target: Any?,
    val kind: Int,
) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: Any?, o2: Any?): Int = when (kind) {
        0 -> {
            // Encoder outputs come last, low-priority outputs first, everything else in between
            val firstClass = (o1 as e_2).a.f
            // Example: a LowPriorityOutput against a MediaCodec gives 0 - 2 = -2, so the
            // low-priority item sorts first; two items of the same rank give 0.
            val firstPriority =
                if (firstClass === MediaCodec::class.java || firstClass === EncoderOutput::class.java) 2
                else if (firstClass === LowPriorityOutput::class.java) 0
                else 1
            val secondClass = (o2 as e_2).a.f
            val secondPriority =
                if (secondClass === MediaCodec::class.java || secondClass === EncoderOutput::class.java) 2
                else if (secondClass === LowPriorityOutput::class.java) 0
                else 1
            firstPriority - secondPriority
        }
        else -> (target as (Any?, Any?) -> Number).invoke(o1, o2).toInt()
    }
}
