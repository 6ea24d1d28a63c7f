/*
 * Ignores the timer tick value and emits WalletSuccess for the given Bitcoin wallet as a Single.
 */
package app.wallet.sync

import wallet.bitcoin2.BtcWallet
import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class TickToSyncResult(val wallet: BtcWallet) : Function<Long, Any> {
    override fun apply(tick: Long): Any {
        return Single.just<WalletState>(WalletState.WalletSuccess(wallet))
    }
}
