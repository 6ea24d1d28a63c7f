/*
 * Recovers from a failure by emitting WalletState.AssetsFailure as a successful Single, so the
 * stream goes on instead of ending with the error.
 */
package app.wallet.sync

import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.functions.Function

object CompositeErrorMapper : Function<Throwable, Single<WalletState>> {
    override fun apply(it: Throwable): Single<WalletState> {
        val e = if (it is CompositeException) {
            // A wrapped error is reduced to its first inner error, and the rest are dropped.
            it.exceptions.first()
        } else {
            it
        }
        return Single.just(WalletState.AssetsFailure(e))
    }
}
