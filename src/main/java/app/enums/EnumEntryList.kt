/*
 * Wraps an array of enum constants as a read-only, serializable list whose lookups check the
 * constant's own ordinal slot rather than scanning.
 */
package app.enums

import java.io.Serializable

internal class EnumEntryList<E : Enum<E>>(
    val entries: Array<E>,
) : AbstractList<E>(), Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): E {
        // Bounds check against the backing array before indexing
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: E): Boolean =
        entries.getOrNull(element.ordinal) == element

    /**
     * A match counts only when the constant sits at its own ordinal, so a constant with ordinal 2
     * stored at slot 2 returns 2; anything else gives -1.
     */
    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    override fun lastIndexOf(element: E): Int = indexOf(element)
}
