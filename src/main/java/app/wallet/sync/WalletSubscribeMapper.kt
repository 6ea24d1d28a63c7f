/*
 * Ignores the incoming Long and returns a Single that emits WalletSuccess for the held wallet. The
 * result is typed Any, so callers must cast it.
 */
package app.wallet.sync

import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single

import wallet.doge.ChainOptions

class WalletSubscribeMapper(
    private val wallet: ChainOptions
) : io.reactivex.rxjava3.functions.Function<Long, Any> {
    override fun apply(t: Long): Any {
        return Single.just(WalletState.WalletSuccess(wallet))
    }

}
