package resolving

/** Wraps the values of deferred descriptors, built by its own [factory], under the descriptor's parent scope. */
interface Wrapper {
    val factory: Factory

    fun wrap(value: Any?, descriptor: Scope, parent: Scope?, replace: Boolean, attach: Boolean): Any?

    companion object {
        /** The scope a deferred descriptor is wrapped under: its parent. */
        @JvmStatic
        fun parentOf(descriptor: Scope): Scope? = descriptor.parent
    }
}
