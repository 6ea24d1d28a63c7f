/*
 * Lets through only WalletSyncState values that are AssetsError, RatesError or FatalError; every
 * other state, including any other Error subtype, fails.
 */
package app.domain.interactors

import io.reactivex.rxjava3.functions.Predicate as ItemPredicate
import app.wallet.state.WalletSyncState

object ActionEventFilter : ItemPredicate<WalletSyncState> {
    override fun test(t: WalletSyncState): Boolean {
        return t is WalletSyncState.Error.AssetsError ||
                t is WalletSyncState.Error.RatesError ||
                t is WalletSyncState.Error.FatalError
    }
}
