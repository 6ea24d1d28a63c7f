/*
 * Maps an error to a Single that emits WalletFailure for the held wallet, with the cause taken
 * from firstCause. The result is typed Any, so callers must cast it back to a Single.
 */
package app.wallet.sync

import app.bundle.firstCause
import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single

import wallet.doge.ChainOptions

class ErrorToWalletFailure(val wallet: ChainOptions) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(t: Any): Any {
        val cause = firstCause(t as Throwable)

        return Single.just(WalletState.WalletFailure(wallet, cause))
    }

}
