/*
 * Turns the contract repository's rate load into a ConfigState stream that starts with Loading and
 * ends with the mapped result.
 */
package app.wallet.sync

import app.api3.ContractRepository
import common.ConfigState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

class DailyLimitsProvider(val dailyLimitsGateway: ContractRepository) {
    /** [observeLimits] again, under the name the statistics screen reloads today's spending by (app.analytics.MultiActionHandler's default kind). */
    fun load(): Flowable<ConfigState<BigDecimal>> = observeLimits()

    @Suppress("UNCHECKED_CAST")
    fun observeLimits(): Flowable<ConfigState<BigDecimal>> {
        // The unchecked cast assumes PriceResultMapper yields ConfigState<BigDecimal>.
        val limits = dailyLimitsGateway.loadRate().map(PriceResultMapper) as Single<ConfigState<BigDecimal>>
        // concatArray subscribes to the rate Single only after Loading is emitted; any error,
        // including one from the rate load, becomes ErrorResultMapper's single result and the
        // stream completes.
        return Flowable.concatArray<ConfigState<BigDecimal>>(Single.just<ConfigState<BigDecimal>>(ConfigState.Loading()).toFlowable(), limits.toFlowable()).onErrorReturn { ErrorResultMapper.apply(it) as ConfigState<BigDecimal> }
    }
}
