package app.di4

import app.wallet.balance.ProvidersFactory
import app.wallet.balance.WalletBalanceAggregator
import app.wallet.sync.TxHistoryHolder
import dagger.internal.Factory

/** The statistics screen's transactions of every chain (its sent and received totals), over the root graph's [ProvidersFactory]. */
class ProvidersDaoFactory(private val transactions: ProvidersFactory) : Factory<TxHistoryHolder> {
    override fun get(): TxHistoryHolder = TxHistoryHolder(transactions.get() as WalletBalanceAggregator)
}
