package registry

/**
 * Keeps one instance per owner (a screen's component or presenter, keyed by the fragment or dialog):
 * the first getOrCreate makes it, later calls return the same one until the owner releases it
 * (usually in onDestroy), so it survives the owner's view being recreated.
 */
class InstanceRegistry<T> {
    private val instances = HashMap<Any, T>()

    @Synchronized
    fun getOrCreate(owner: Any, factory: () -> T): T = instances.getOrPut(owner, factory)

    /** The owner's instance, made by [factory] (a component factory typed as any value) when it has none. */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun obtain(owner: Any, factory: () -> Any?): T? = getOrCreate(owner) { factory() as T }

    /** [obtain] under the name the DEX details screen makes its component by (its factory, app.balance3.BalanceLoader, is typed as any value). */
    @JvmName("getOrCreateAny")
    fun getOrCreate(owner: Any, factory: Function0<*>): T? = obtain(owner) { factory() }

    /** The owner's instance, or null when it has none. */
    @Synchronized
    fun find(owner: Any): T? = instances[owner]

    /** [find] under the name the asset selector reads its component by (app.garralin.AssetSelectorFragment). */
    fun get(owner: Any): T? = find(owner)

    /** [getOrCreate] under the name the asset selector makes its presenter by. */
    fun create(owner: Any, factory: () -> T): T? = getOrCreate(owner, factory)

    /**
     * The instance of the nearest screen above [fragment] that holds one: its parent fragments first, then the other
     * screens of its activity (a screen opened over the activity, as the exchange screens open their details).
     */
    fun findParent(fragment: androidx.fragment.app.Fragment): T? =
        generateSequence(fragment.parentFragment) { it.parentFragment }.firstNotNullOfOrNull(::find)
            ?: fragment.activity?.supportFragmentManager?.fragments?.asReversed()?.firstNotNullOfOrNull(::find)

    @Synchronized
    fun release(owner: Any) {
        instances.remove(owner)
    }

    fun remove(owner: Any) = release(owner)

    /** [getOrCreate] under the name the transaction settings dialog calls it by. */
    fun updateOrCreate(owner: Any, factory: () -> T): T = getOrCreate(owner, factory)

    /** [release] under the name the transaction settings dialog calls it by. */
    fun detach(owner: Any) = release(owner)
}
