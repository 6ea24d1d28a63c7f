package overview

import app.asset4.CoinType
import app.wallet10.Wallet
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.command

/**
 * The overview screen's model: the networks it shows, the accounts (wallets) it lists, and [refresher], which reloads
 * the balances on a pull-to-refresh. A refresh (app.exchange.RefreshActionHandler kind 6) signals [refreshStarted] and
 * either loads the balances through [syncManager] ([refreshDisposable] is the running load) or signals its requests.
 */
class OverviewViewModel(val refresher: OverviewRefresher, val syncManager: BalanceSync) : PresentationModel() {
    val networks = NetworkSelection()
    val accounts: BehaviorRelay<List<Wallet>> = BehaviorRelay.create()
    val refreshStarted = command<Unit>()
    /** The overview as it stands: the accounts listed (app.bits.WalletViewMapper kind 13 takes the current one). */
    val state: Observable<List<Wallet>> get() = accounts
    var refreshDisposable: Disposable? = null
    val disposables = CompositeDisposable()
}

/** The overview's balance sync: [balances] loads them (forced or not), [refreshRequests] asks for a refresh. */
interface BalanceSync {
    val balances: BalanceLoader
    val refreshRequests: Relay<Unit>
}

fun interface BalanceLoader {
    fun load(force: Boolean): Single<Any>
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
