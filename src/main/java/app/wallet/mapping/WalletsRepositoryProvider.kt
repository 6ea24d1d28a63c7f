package app.wallet.mapping

import dagger.internal.Factory
import javax.inject.Provider
import wallets.WalletsRepository

/**
 * The Dagger provider of the wallets repository that the use-case factories take (app.tron.TronUseCaseFactory,
 * app.wallet.balance.WalletSyncUseCaseImplFactory): it hands on the repository the graph holds.
 */
class WalletsRepositoryProvider(private val repository: Provider<out WalletsRepository>) : Factory<Any> {
    override fun get(): Any = repository.get()
}
