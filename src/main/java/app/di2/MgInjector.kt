package app.di2

/**
 * The main screen's alerts part's injector (app.media.DeferredBuilder kind 4 makes it): the app's root graph and the
 * main screen's graph it takes the part's members from.
 */
class MgInjector(val appComponent: AppComponent, val mainComponent: MainComponent)
