/*
 * Turns an error into a successful Single of FiatFailure, so the stream continues instead of
 * terminating.
 */
package app.wallet.sync

import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object ErrorToSingleMapper : Function<Throwable, Single<WalletState>> {

    override fun apply(it: Throwable): Single<WalletState> =
        Single.just(WalletState.FiatFailure(it))
}
