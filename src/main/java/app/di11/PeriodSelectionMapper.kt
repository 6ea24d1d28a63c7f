/*
 * Turns a period selection into a Single of historical balance state for that period. It first
 * publishes the period. If the rate repository's per-period state map holds a non-null entry, it
 * answers from that. Otherwise it zips a balance-change fetch with the current wallet stream and
 * maps the pair through ChainMapper. Either way, the Single is wrapped so that an error becomes a
 * value produced by ResultMapper instead of an error signal.
 */
package app.di11

import app.balance.HistoricalBalanceData
import app.bundle.zipPairSafe
import app.errors.LtcTransferMapper
import app.pipeline.ChainMapper
import app.functions.Function
import app.erc20.send.ResultMapper
import io.reactivex.rxjava3.internal.operators.single.SingleMap as ChainedSingle
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn as ConcatSingle
import app.wallet.sync.BalanceFlow
import io.reactivex.rxjava3.core.Single
import common.ConfigState

class PeriodSelectionMapper(val viewModel: StatisticsPresenter) :
    Function<PeriodSelection, Single<ConfigState<HistoricalBalanceData>>> {
    override fun apply(selectedPeriod: PeriodSelection): Single<ConfigState<HistoricalBalanceData>> {
        viewModel.periodSubject.accept(selectedPeriod.period)
        val period = selectedPeriod.period
        val rates = viewModel.rateRepository
        val stateByPeriod = rates.stateByPeriod

        // A key mapped to null counts as a miss and triggers a fresh fetch. A hit is wrapped with
        // Single.just, so it holds the map value as it was when apply ran.
        val balanceByPeriod: Single<ConfigState<HistoricalBalanceData>> =
            if (stateByPeriod.containsKey(period) && stateByPeriod[period] != null) {
                // Return the value from the map as a single
                Single.just(stateByPeriod[period]!!)
            } else {
                // Fetch balance change for the period
                val balanceChangeByPeriod = rates.balanceChangeGateway.forPeriod(period)
                // Current values from the wallet gateway
                val walletGateway = rates.walletGateway
                val currentTotalFiatValue = BalanceFlow(walletGateway.stream())
                // Combine both sources and hand the result to the period handler
                ChainedSingle(
                    zipPairSafe(balanceChangeByPeriod, currentTotalFiatValue, LtcTransferMapper(rates, 1)),
                    ChainMapper(rates, period)
                )
            }
        val resultMapper = ResultMapper(2)
        return ConcatSingle(balanceByPeriod, resultMapper, null)
    }
}
