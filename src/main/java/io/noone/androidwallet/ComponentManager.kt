package io.noone.androidwallet

/**
 * Keeps one component per screen (the key is the fragment or dialog): the first call creates it,
 * later calls return the same one until the screen releases it (usually in onDestroy).
 */
class ComponentManager {
    private val components = HashMap<Any, Any?>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> getOrCreate(owner: Any, factory: () -> T): T {
        if (!components.containsKey(owner)) {
            components[owner] = factory()
        }
        return components[owner] as T
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> get(owner: Any): T? = components[owner] as T?

    @Synchronized
    fun release(owner: Any) {
        components.remove(owner)
    }

    /** The screen [owner] is destroyed: its component goes (the fee screen's onDestroy, through App.lifecycleTracker). */
    fun onDestroyed(owner: Any) = release(owner)

    /** The component of [owner], built by [factory] when there is none yet (app.transaction.preview.TxDetailsFragment). */
    fun <T> getComponent(owner: Any, factory: () -> T): T? = getOrCreate(owner, factory)
}
