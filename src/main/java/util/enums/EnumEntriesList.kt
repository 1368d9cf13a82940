/*
 * Exposes an enum's entries array as a read-only serializable list whose lookups go by each
 * constant's ordinal instead of scanning.
 */
package util.enums

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), EntryList<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        val length = entries.size
        // For 3 entries, index 5 or -1 throws with a message giving both the index and the size.
        if (index !in 0 until length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // An entry belongs to this list only if it sits at its own ordinal.
        return element.ordinal in entries.indices && entries[element.ordinal] === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // With entries [A, B], B has ordinal 1 and entries[1] is B, so the result is 1; a constant
        // whose ordinal is out of range or whose slot holds another constant gives -1.
        return if (ordinal >= 0 && ordinal < entries.size && entries[ordinal] === element) ordinal else -1
    }

    /**
     * A constant can only sit at its own ordinal here, so its first and last index are the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
