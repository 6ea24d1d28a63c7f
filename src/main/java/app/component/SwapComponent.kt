package app.component

import app.api3.ConnectionRepository
import app.transaction3.WalletDao
import app.sendlimit.ReceiptTransactionUseCase
import app.transfer.TransactionReceiptPoster
import app.wallet.sync.UseCaseProvider
import javax.inject.Provider

/**
 * The DEX swap graph's providers that its send interactor's factory (swap.SessionProvider) reads. Nothing builds the
 * DEX graph yet.
 */
interface SwapComponent {

    /** Where the graph reads the EVM wallet data from (the root graph's EVM gateway, app.di2.AppComponent.evmService). */
    fun interface Database {
        fun walletDao(): WalletDao
    }

    /** The receipt poster of a sent swap: the receipt use case over the connection repository (app.wallet.sync.UseCaseProvider kind 1). */
    class ReceiptPosterProvider(private val connections: Provider<ConnectionRepository>) : Provider<TransactionReceiptPoster> {
        override fun get(): TransactionReceiptPoster = UseCaseProvider(connections, 1).get() as ReceiptTransactionUseCase
    }

    /** The EVM wallet data the swap is sent with (its address, key, nonce, and where the sent transaction is stored). */
    class DaoProvider(@JvmField val database: Database) : Provider<WalletDao> {
        override fun get(): WalletDao = database.walletDao()
    }
}
