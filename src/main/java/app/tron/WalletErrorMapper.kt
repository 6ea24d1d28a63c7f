/*
 * Turns an error into a successful Single holding WalletFailure for the given token, with the
 * error passed through firstCause. This lets an Rx chain recover with a failure state instead of
 * failing.
 */
package app.tron

import app.bundle.firstCause
import app.transactions2.Trc20Token
import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class WalletErrorMapper(private val wallet: Trc20Token) :
    Function<Throwable, Single<WalletState>> {

    override fun apply(throwable: Throwable): Single<WalletState> {
        val error = firstCause(throwable)
        return Single.just(WalletState.WalletFailure(wallet, error))
    }
}
