package app.transactions.mapping

import app.bitcoincash.BitcoinCashGateway
import app.transactions.ui.TxViewModelMapper
import bch.BchTransactionCreator
import dagger.internal.Factory
import javax.inject.Provider

/** The Bitcoin Cash details load over the Bitcoin Cash gateway (app.di2.ScreenComponent's transactionCache). */
class TransactionMapperFactory(
    private val mapper: TxViewModelMapper,
    private val bitcoinCashGateway: Provider<BitcoinCashGateway>,
) : Factory<BchTransactionCreator> {
    override fun get(): BchTransactionCreator = BchTransactionCreator(bitcoinCashGateway.get(), mapper)
}
