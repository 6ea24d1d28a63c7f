package app.wallet.sync

import app.api3.ContractRepository
import common.ConfigState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class DailyLimitsProvider(val dailyLimitsGateway: ContractRepository) {
    fun observeLimits(): Flowable<Any?> {
        val limits = dailyLimitsGateway.getDailyLimits().map(PriceResultMapper)
        // Emits Loading first, then the limits; any error replaces the rest of the stream with an
        // empty result.
        return Flowable.concatArray<Any?>(Single.just<ConfigState>(ConfigState.Loading()).toFlowable(), limits.toFlowable()).onErrorReturn(ErrorResultMapper)
    }
}
