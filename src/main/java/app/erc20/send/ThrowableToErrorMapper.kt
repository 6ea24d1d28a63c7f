/*
 * Turns any error into a Single that emits DefiExchangeFailure holding the error's first cause, so
 * the error arrives as a value.
 */
package app.erc20.send

import app.wallet.state.WalletState
import app.bundle.firstCause
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object ThrowableToErrorMapper : Function<Throwable, Single<Any>> {
    override fun apply(throwable: Throwable): Single<Any> {
        val ex = firstCause(throwable)
        return Single.just(WalletState.DefiExchangeFailure(ex))
    }
}
