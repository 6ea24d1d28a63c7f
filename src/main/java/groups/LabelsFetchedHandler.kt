/*
 * Turns a wallet state into the labels' sync result, as an Rx Function for a chain.
 */
package groups

import app.wallet.state.WalletState
import app.wallet.sync.LabelsPart
import entity.SyncResult
import io.reactivex.rxjava3.functions.Function

/** The labels synced. */
class LabelsFetchedHandler(labels: LabelsPart, kind: Int) : Function<WalletState, SyncResult> {
    /**
     * The state is not read: every input gives SyncResult.Labels.
     */
    override fun apply(state: WalletState): SyncResult = SyncResult.Labels
}
