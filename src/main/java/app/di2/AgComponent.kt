package app.di2

/**
 * What the home screen (app.home.HomeFragment) registers under itself in App.dfEvents (app.media.DeferredAnimationBuilder
 * kind 5 finds it): the graphs its component is made from.
 */
class AgComponentFactory(private val dependencies: AgDependencies) {
    fun agDependencies(): AgDependencies = dependencies
}

/** The app's root graph ([appComponent], an [AppComponent]) and the main screen's ([mainComponent], a [MainComponent]). */
class AgDependencies(val appComponent: Any?, val mainComponent: Any?)

/** The home screen's component (app.media.DeferredAnimationBuilder kind 5 makes it): the root graph, the main screen's graph and its module. */
class AgComponent(val appComponent: AppComponent, val mainComponent: MainComponent, val module: Any)
