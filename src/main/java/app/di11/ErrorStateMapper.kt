/*
 * Replaces any throwable with ConfigState.EmptyResult(null) and drops the error;
 * SpendingStateCombiner renders EmptyResult as ChartState.Failure.
 */
package app.di11

import common.ConfigState
import app.balance.HistoricalBalanceData
import app.functions.Function

object ErrorStateMapper : Function<Throwable, ConfigState<HistoricalBalanceData>> {
    override fun apply(throwable: Throwable): ConfigState<HistoricalBalanceData> {
        return ConfigState.EmptyResult(null)
    }
}
