package app.wallet.balance

import dagger.internal.Factory

/** The Dagger factory of [SyncBchWalletDependencies] under the name the first commit's wallet sync takes it by: [SessionStateFactory]. */
class SyncBchWalletDependenciesFactory(private val factory: SessionStateFactory) : Factory<Any> {
    override fun get(): Any = factory.get()
}
