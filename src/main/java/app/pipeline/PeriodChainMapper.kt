package app.pipeline

import app.alerts2.Period
import app.balance.HistoricalBalanceData
import app.wallet.sync.BalanceSyncDependencies
import common.ConfigState
import io.reactivex.rxjava3.functions.Function

/**
 * The last step of the statistics chart load (app.di11.PeriodSelectionMapper): the state built for [period] is kept in
 * the period's slot, so selecting the period again skips the network, and passed on.
 */
class ChainMapper(val rates: BalanceSyncDependencies, val period: Period) : Function<Any, ConfigState<HistoricalBalanceData>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(state: Any): ConfigState<HistoricalBalanceData> {
        val loaded = state as ConfigState<HistoricalBalanceData>
        rates.stateByPeriod[period] = loaded
        return loaded
    }
}
