package app.di4

import app.api3.BalanceRepository
import app.transactions.ui.DetailedTransactionFormatter
import app.wallet.balance.CexRateProvider
import dagger.internal.Factory
import javax.inject.Provider

/** An exchange order's details rows over the exchange-orders gateway and the rows formatter (app.di2.ScreenComponent). */
class ContractRepositoryDaoFactory(
    private val formatter: Provider<DetailedTransactionFormatter>,
    private val orders: Provider<BalanceRepository>,
) : Factory<CexRateProvider> {
    override fun get(): CexRateProvider = CexRateProvider(orders.get(), formatter.get())
}
