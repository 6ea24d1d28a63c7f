package app.wallet.sync

import dagger.internal.Factory

/** The Dagger factory of [SyncBtcWalletUseCase] under the name UseCaseFactory takes it by: [SyncRatesUseCaseFactory]. */
class SyncBtcWalletUseCaseFactory(private val factory: SyncRatesUseCaseFactory) : Factory<Any> {
    override fun get(): Any = factory.get()
}
