package app.di2

/**
 * What the home screen (app.home.HomeFragment) finds registered under itself in App.dfEvents (app.media.DeferredAnimationBuilder's
 * last kind builds its [AgComponent] from it): the graphs the home screen's component is made from.
 */
class AgComponentFactory(private val dependencies: AgDependencies) {
    fun agDependencies(): AgDependencies = dependencies
}

/** The app's root graph ([appComponent], an [AppComponent]) and the main screen's graph ([mainComponent], a [MainComponent]). */
class AgDependencies(val appComponent: Any?, val mainComponent: Any?)
