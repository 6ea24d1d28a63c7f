package collections.map

import collections.BaseMutableSet

/**
 * A class that provides basic helper methods
 * for the entries set.
 *
 * @param E The entry type.
 * @param K The key type.
 * @param V The value type.
 */
abstract class MapEntrySet<E : Map.Entry<K, V>, K, V>
    : BaseMutableSet<E>() {

    override operator fun contains(element: E): Boolean {
        // This throws ClassCastException if a subclass does not also implement MapHolder.
        val holder = this as MapHolder<K, V>
        return (holder.backing.containsEntry(element))
    }

    override fun remove(element: E): Boolean {
        val obj = this as MapHolder<K, V>
        val map = obj.backing
        // The mutability check runs before the lookup, so it applies even when the entry is
        // absent.
        map.checkIsMutable()
        val s = map.findKey(element.key)
        if (s >= 0) {
            val values = map.valuesArray!!
            // The entry is removed only when the key exists and its stored value equals the
            // entry's value. A key match alone returns false.
            if (values[s] == element.value) {
                map.removeKeyAt(s)
                return true
            }
        }
        return false
    }
}
