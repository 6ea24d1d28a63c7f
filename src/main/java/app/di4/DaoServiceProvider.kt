package app.di4

import app.api3.TransactionRepository
import javax.inject.Provider
import wallet.create.WalletCreationSource

/** The recovery phrase session screen's phrase source, read from the stored credentials (app.init.handlers.SwitchSupplier kind 4). */
class DaoServiceProvider(private val credentialGateway: Provider<TransactionRepository>) : Provider<WalletCreationSource> {
    override fun get(): WalletCreationSource = WalletCreationSource(credentialGateway.get())
}
