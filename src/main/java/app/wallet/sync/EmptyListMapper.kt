/*
 * Maps any list, whatever its contents or size, to WalletState.Empty, ignoring the input.
 */
package app.wallet.sync

import app.wallet.state.WalletState
import io.reactivex.rxjava3.functions.Function

object EmptyListMapper : Function<List<Any>, WalletState> {
    override fun apply(it: List<Any>): WalletState {
        return WalletState.Empty
    }
}
