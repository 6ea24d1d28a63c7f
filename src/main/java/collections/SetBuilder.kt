package collections

/**
 * A set being filled in before it is handed on (app.encoding.ByteBufferEncoder.build seals it): its elements are the
 * keys of [backing], and once [Backing.build] has run it takes no more.
 */
class SetBuilder(val backing: Backing = Backing()) : AbstractMutableSet<Any?>() {

    class Backing : LinkedHashMap<Any?, Boolean>() {
        var isReadOnly = false
            private set

        fun build() {
            isReadOnly = true
        }
    }

    override val size: Int get() = backing.size

    override fun add(element: Any?): Boolean {
        check(!backing.isReadOnly) { "The set is built" }
        return backing.put(element, true) == null
    }

    override fun iterator(): MutableIterator<Any?> = backing.keys.iterator()

    companion object {
        @JvmField
        val EMPTY = SetBuilder().also { it.backing.build() }
    }
}
