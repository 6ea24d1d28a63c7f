package app.screens

/** A home screen as its callbacks reach it: a deferred refresh (app.util6.DeferredRunnable kind 3) asks its [presenter] to load again. */
class HomeScreen(val presenter: Presenter) {

    /** The screen's callbacks, holding the screen they act on. */
    class Callbacks(val host: HomeScreen)

    /** The screen's model; refresh loads its content again. */
    fun interface Presenter {
        fun refresh()
    }
}
