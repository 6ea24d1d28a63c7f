/*
 * Turns a stream error into a WalletState.AssetsFailure value carrying the throwable returned by
 * firstCause, so the Single ends with a result instead of an error.
 */
package app.balances

import app.bundle.firstCause
import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

object ErrorToResult : Function<Throwable, SingleSource<WalletState>> {
    override fun apply(item: Throwable): SingleSource<WalletState> {
        val failure = firstCause(item)
        return Single.just(WalletState.AssetsFailure(failure))
    }
}
