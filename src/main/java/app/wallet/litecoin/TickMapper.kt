/*
 * Turns each tick into a Single holding a success state for the held wallet; the tick is only cast
 * to Long, never read.
 */
package app.wallet.litecoin

import app.bitcoin.LtcWallet
import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class TickMapper(
    private val wallet: LtcWallet
) : Function<Any, Any> {

    override fun apply(t1: Any): Any {
        t1 as Long
        return Single.just(WalletState.WalletSuccess(wallet = wallet))
    }
}
