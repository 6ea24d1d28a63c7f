package collect

object CollectionUtils {
    /** The size of [items] when it is a collection, else [default] (a presizing hint). */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
