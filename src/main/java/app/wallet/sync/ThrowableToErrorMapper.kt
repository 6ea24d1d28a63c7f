/*
 * Converts any throwable into a Single emitting a MarketFailure built from firstCause, so errors
 * continue as values.
 */
package app.wallet.sync

import app.bundle.firstCause
import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single

internal object ThrowableToErrorMapper :
    io.reactivex.rxjava3.functions.Function<Throwable, Single<WalletState.MarketFailure>> {
    override fun apply(t: Throwable): Single<WalletState.MarketFailure> =
        Single.just(WalletState.MarketFailure(firstCause(t)))
}
