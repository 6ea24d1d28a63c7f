package app.enums

/**
 * The constants of an enum as a read-only list, in declaration order (app.adapters.CryptoMath.enumEntries builds it
 * from the enum's values()).
 */
class EnumEntryList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), java.io.Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): E = entries[index]

    // An enum constant stands at its ordinal, so membership and position need no scan.
    override fun contains(element: E): Boolean = entries.getOrNull(element.ordinal) === element

    override fun indexOf(element: E): Int = if (contains(element)) element.ordinal else -1

    override fun lastIndexOf(element: E): Int = indexOf(element)
}
