/*
 * Maps a fee status to WalletState: success gives Unlocked, and failure gives ExchangeFailure with
 * its error, or with a new ApiException when no error is set.
 */
package app.wallet.sync

import app.wallet.state.WalletState
import app.status.FeeState
import app.network.ApiException
import io.reactivex.rxjava3.functions.Function

object ResultToStateMapper : Function<FeeState, WalletState> {
    override fun apply(it: FeeState): WalletState {
        return if (it.isSuccess)
            WalletState.Unlocked
        else WalletState.ExchangeFailure(it.error ?: ApiException())
    }
}
