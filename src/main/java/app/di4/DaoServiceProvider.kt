package app.di4

import app.api3.TransactionRepository
import app.transactions.ui.TransactionItemsMapper
import javax.inject.Provider
import resources.ResourcesRepository
import wallet.create.WalletCreationSource

/**
 * Kind 0: the recovery phrase session screen's phrase source, read from the stored credentials (app.init.handlers.SwitchSupplier kind 4);
 * kind 2: the transaction details' rows mapper over the texts (app.di2.ScreenComponent).
 */
class DaoServiceProvider<T>(private val source: Provider<*>, private val kind: Int) : Provider<T> {
    constructor(credentialGateway: Provider<*>) : this(credentialGateway, 0)

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (kind) {
        2 -> TransactionItemsMapper(source.get() as ResourcesRepository)
        else -> WalletCreationSource(source.get() as TransactionRepository)
    } as T
}
