/*
 * Holds only when both WalletSyncState values are Complete; a Complete paired with any other state
 * gives false.
 */
package app.domain.interactors

import io.reactivex.rxjava3.functions.BiPredicate
import app.wallet.state.WalletSyncState

object BothCheckedPredicate : BiPredicate<WalletSyncState, WalletSyncState> {
    override fun test(t1: WalletSyncState, t2: WalletSyncState): Boolean {
        return t1 is WalletSyncState.Complete &&
                t2 is WalletSyncState.Complete
    }
}
