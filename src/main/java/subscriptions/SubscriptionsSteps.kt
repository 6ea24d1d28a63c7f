package subscriptions

import app.wallet.state.WalletState
import app.wallet.sync.KindSource
import app.wallet.sync.SubscriptionsPart
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

/** The remote and the local subscriptions' states together. */
class SubscriptionsMerger(part: SubscriptionsPart, kind: Int) : BiFunction<WalletState, WalletState, List<WalletState>> {
    override fun apply(remote: WalletState, local: WalletState): List<WalletState> = listOf(remote, local)
}

/**
 * The subscriptions' step ends once both states are checked.
 * The kind's syncer already stores what it fetched in its sync() (SyncManager.Syncer); this step only checks the state.
 */
class SubscriptionsSaver(part: SubscriptionsPart, kind: Int) : Function<List<WalletState>, CompletableSource> {
    override fun apply(states: List<WalletState>): CompletableSource = Completable.fromAction { states.forEach { KindSource.check(it) } }
}
