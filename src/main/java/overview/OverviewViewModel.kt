package overview

import app.asset4.CoinType
import app.wallet10.Wallet
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

/**
 * The overview screen's model: the networks it shows, the accounts (wallets) it lists, and [refresher], which reloads
 * the balances on a pull-to-refresh.
 */
class OverviewViewModel(val refresher: OverviewRefresher) {
    val networks = NetworkSelection()
    val accounts: BehaviorRelay<List<Wallet>> = BehaviorRelay.create()
}

/** The networks the overview shows, the latest list kept. */
class NetworkSelection {
    private val relay: BehaviorRelay<List<CoinType>> = BehaviorRelay.create()

    fun update(networks: List<CoinType>) = relay.accept(networks)

    fun observe(): Observable<List<CoinType>> = relay
}

/** Reloads the overview: [refresh] emits once the reload is done (app.cylevan.DelegatingHandler kind 5). */
fun interface OverviewRefresher {
    fun refresh(): Observable<Unit>
}

/** Groups the accounts under the networks shown, in the networks' order; a network with no account gets an empty list. */
object NetworkZipper : BiFunction<List<CoinType>, List<Wallet>, Map<CoinType, List<Wallet>>> {
    override fun apply(networks: List<CoinType>, accounts: List<Wallet>): Map<CoinType, List<Wallet>> =
        networks.associateWith { network -> accounts.filter { it.family == network } }
}
