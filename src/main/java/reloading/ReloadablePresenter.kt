package reloading

/** A screen model that loads its content again on request (app.exchange.MultiFunctionAdapter kind 8 asks it to). */
interface ReloadablePresenter {
    /** Loads the content again; [force] skips what is cached. */
    fun reload(force: Boolean)
}
