/*
 * Maps each wallet state to a Completable that, once subscribed, checks the state and stores the
 * result as the groups source's last state.
 */
package storage

import app.wallet.state.WalletState
import app.wallet.sync.KindSource
import app.wallet.sync.LabelsPart
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/** Keeps the news groups' checked state for the labels' fetch (LabelsFetchBlock). */
class RemoteGroupsHandler(private val groupsSource: LabelsPart.GroupsSource, kind: Int) : Function<WalletState, CompletableSource> {
    /**
     * fromAction runs the check and the write only on subscription, so an exception from
     * KindSource.check becomes the Completable's error rather than being thrown here.
     */
    override fun apply(state: WalletState): CompletableSource = Completable.fromAction { groupsSource.lastState = KindSource.check(state) }
}
