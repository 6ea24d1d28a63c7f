package groups

import app.wallet.state.WalletState
import app.wallet.sync.LabelsPart
import entity.SyncResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** The labels synced. */
class LabelsFetchedHandler(labels: LabelsPart, kind: Int) : Function<WalletState, SingleSource<SyncResult>> {
    override fun apply(state: WalletState): SingleSource<SyncResult> = Single.just(SyncResult.Labels)
}
