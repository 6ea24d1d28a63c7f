package app.di2

/**
 * The graph a screen's component hands its injectors (app.jalveno.SupplierDispatch kind 4): the host's dependencies
 * (app.di10.AppDependencies) and the data graph ([DataComponent]).
 */
class ServiceGraph(@JvmField val dependencies: Any, @JvmField val dataComponent: Any)

/** A screen's parent component, as App.findComponent finds it for the screen: it gives the service graph. */
interface ComponentOwner {
    fun serviceComponent(): ServiceGraph
}
