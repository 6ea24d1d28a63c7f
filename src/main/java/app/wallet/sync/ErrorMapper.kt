/*
 * Recovers from any error by emitting WalletState.ExchangeFailure carrying it, and does not unwrap
 * composite errors.
 */
package app.wallet.sync

import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object ErrorMapper : Function<Throwable, Single<WalletState>> {
    override fun apply(it: Throwable): Single<WalletState> {
        return Single.just(WalletState.ExchangeFailure(it))
    }
}
