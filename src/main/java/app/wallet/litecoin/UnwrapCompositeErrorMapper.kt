/*
 * Wraps an error as a Single holding a failure state for the held wallet. A CompositeException is
 * replaced by its first inner exception, so a composite of an IOException then a timeout reports
 * the IOException. Other errors pass through unchanged.
 */
package app.wallet.litecoin

import app.bitcoin.LtcWallet
import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.functions.Function

class UnwrapCompositeErrorMapper(
    private val wallet: LtcWallet
) : Function<Any, Any> {

    override fun apply(t1: Any): Any {
        val error = t1 as Throwable
        val maybeCause = if (error is CompositeException) {
            error.exceptions.first()
        } else {
            error
        }
        return Single.just(WalletState.WalletFailure(wallet = wallet, error = maybeCause))
    }
}
