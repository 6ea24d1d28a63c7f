package app.di2

/**
 * What the main screen's alerts part (app.mainscreen.AlertsController) registers under itself in App.dfEvents
 * (app.media.DeferredBuilder kind 4 finds it): the graphs its injector ([MgInjector]) is made from.
 */
class MgComponentFactory(private val dependencies: MgDependencies) {
    fun mgDependencies(): MgDependencies = dependencies
}

/** The main screen's graph ([rules], a [MainComponent]) and the app's root ([exceptions], an [AppComponent]). */
class MgDependencies(val rules: Any?, val exceptions: Any?)
