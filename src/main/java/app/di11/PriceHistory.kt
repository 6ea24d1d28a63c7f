package app.di11

import app.alerts.model.TransactionItem
import app.wallet.balance.WalletBalanceAggregator
import io.reactivex.rxjava3.core.Flowable

/** The transaction history the statistics totals (prices.PriceMapper) are summed from. */
fun WalletBalanceAggregator.observePrices(): Flowable<List<TransactionItem>> = observeAllBalances()
