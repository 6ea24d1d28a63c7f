package app.session

import dagger.internal.Factory
import doge.gateway.DogeGateway
import javax.inject.Provider

/** The Dagger factory of [SessionStore]: the Dogecoin gateway of [gateway]. */
class SessionStoreFactory(private val gateway: Provider<DogeGateway>) : Factory<SessionStore> {
    override fun get(): SessionStore = gateway.get()
}
