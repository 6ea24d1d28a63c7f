package screens

import app.auth3.AuthComponent
import javax.inject.Provider
import quote.SelectionStreams
import wallets.WalletsRepository

/** The buy selector's graph, over the buy flow's graph [AuthComponent]: its providers hand on that graph's bindings (app.di4.ScreenProvider). */
class ScreenComponentImpl {

    /** The stored wallets of the buy graph. */
    class ClientProvider(private val component: AuthComponent) : Provider<WalletsRepository> {
        override fun get(): WalletsRepository = component.clock
    }

    /** The buy form's choices (fiat, amount, country, asset) of the buy graph. */
    class RepositoryProvider(private val component: AuthComponent) : Provider<SelectionStreams> {
        override fun get(): SelectionStreams = component.sessionProvider
    }
}
