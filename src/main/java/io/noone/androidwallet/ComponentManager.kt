package io.noone.androidwallet

/**
 * Keeps one component per screen (the key is the fragment or dialog): the first call creates it,
 * later calls return the same one until the screen releases it (usually in onDestroy).
 */
class ComponentManager {
    private val components = HashMap<Any, Any?>()
    private val parents = HashMap<Any, Any>()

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

    /** [get] under the names the first commit's screens call it by. */
    fun <T> lookup(owner: Any): T? = get(owner)
    fun <T> getComponent(owner: Any): T? = get(owner)
    /** The alerts part's graph (app.media.DeferredBuilder kind 4 asks for it without naming its type). */
    fun getComponent(owner: app.mainscreen.AlertsController): app.di2.MgComponentFactory? = get(owner)
    /** The home screen's graphs (app.media.DeferredAnimationBuilder's last kind asks for them without naming their type). */
    fun getComponent(owner: app.home.HomeFragment): app.di2.AgComponentFactory? = get(owner)
    /** [getOrCreate] under the name some screens call it by (app.transaction.preview.TxDetailsFragment). */
    fun <T> getComponent(owner: Any, factory: () -> T): T = getOrCreate(owner, factory)
    /** [getOrCreate] under the name the statistics screen calls it by (app.di11.StatisticsFragment). */
    fun <T> get(owner: Any, factory: () -> T): T = getOrCreate(owner, factory)
    fun <T> find(owner: Any): T? = get(owner)
    fun <T> findComponent(owner: Any): T? = get(owner)
    /** What the screen that opens [owner] registered for it ([register]): the parent its graph is made from (app.pin.AnimatorProviderFactory kind 1). */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> source(owner: Any): T? = parents[owner] as T?

    @Synchronized
    fun register(owner: Any, parent: Any) {
        parents[owner] = parent
    }

    /** [get] under the name app.alerts3.WalletFactory finds a screen's scope by. */
    fun <T> findScope(owner: Any): T? = get(owner)

    /** The component [factory] builds for [owner] on the root graph, kept until released (ui.PartfolioFragment). */
    fun <T> tryGet(owner: Any, factory: (app.di2.AppComponent) -> T): T? = getOrCreate(owner) { factory(App.appComponent) }

    @Synchronized
    fun release(owner: Any) {
        components.remove(owner)
        parents.remove(owner)
    }

    /** The screen [owner] is destroyed: its component goes (the fee screen's onDestroy, through App.lifecycleTracker). */
    fun onDestroyed(owner: Any) = release(owner)

    /** The same release, as the main screen's onDestroy calls it (App.analytics.remove(this)). */
    fun remove(owner: Any) = release(owner)
}

/** A screen's component made from the root graph, kept in [manager] under the screen until it removes it. */
class RootScreenComponents(private val manager: ComponentManager) {
    fun <T> getOrCreate(owner: Any, factory: (app.di2.AppComponent) -> T): T = manager.getOrCreate(owner) { factory(App.appComponent) }

    fun remove(owner: Any) = manager.release(owner)
}
