package repositories

import javax.inject.Provider
import wallets.WalletsRepository

/** The account's wallets for the buy screen (the root's wallets repository): factories.ServiceFactory reads it. */
class RepositoryFactory(private val wallets: Provider<out WalletsRepository>) : Provider<WalletsRepository> {
    override fun get(): WalletsRepository = wallets.get()
}
