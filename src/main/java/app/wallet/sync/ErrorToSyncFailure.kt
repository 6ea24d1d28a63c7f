/*
 * Turns an error into a Single emitting WalletFailure for this Bitcoin wallet, carrying firstCause
 * of the throwable rather than the throwable itself.
 */
package app.wallet.sync

import app.bundle.firstCause
import wallet.bitcoin2.BtcWallet
import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ErrorToSyncFailure(val wallet: BtcWallet) : Function<Throwable, Any> {
    override fun apply(throwable: Throwable): Any {
        val error = firstCause(throwable)
        val wallet = wallet
        return Single.just<WalletState>(WalletState.WalletFailure(wallet, error))
    }
}
