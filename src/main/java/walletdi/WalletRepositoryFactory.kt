package walletdi

import dagger.internal.Factory
import app.walletrepo.WalletRepository
import javax.inject.Provider

/** Dagger's factory of the WalletRepository binding: hands on the instance its module binds. */
class WalletRepositoryFactory(private val provider: Provider<WalletRepository>) : Factory<WalletRepository> {
    override fun get(): WalletRepository = provider.get()
}
