/*
 * Turns any error into a single that emits a buy-failure wallet state carrying that error, so a
 * stream can resume with a result instead of failing.
 */
package app.wallet.sync

import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class ErrorToResultMapper<T : Any, R : Any> : Function<Throwable, SingleSource<WalletState>> {
    override fun apply(e: Throwable): SingleSource<WalletState> {
        return Single.just(WalletState.BuyFailure(e))
    }

    companion object {
        /**
         * Apply keeps no state, so one shared instance serves every caller.
         */
        val ERROR_MAPPER = ErrorToResultMapper<Any, Any>()
    }
}
