package app.wallet.sync

import app.wallet.state.WalletState
import app.wallet10.Wallet
import entity.SyncResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.rx3.rxSingle

/*
 * The parts of a sync batch (WalletSyncBatcher) that SyncManager holds: the wallet parts, which sync each wallet
 * through its chain's syncer (SyncManager.syncWallet) and keep an entry per wallet, and the kinds of data, which run
 * the syncers of their WalletRepository.Category (SyncManager.syncKind).
 */

/** A wallet's entry in a part: the wallet, its last sync state (null while only written locally) and when it was written. */
class StoredWallet(val wallet: Any, val state: WalletState?, val time: Long) {
    val id: String get() = (wallet as Wallet).id
}

/** The wallet entries of one part, by wallet id. */
class WalletStorage {
    private val entries = ConcurrentHashMap<String, StoredWallet>()

    operator fun get(id: String): StoredWallet? = entries[id]

    fun put(entry: StoredWallet) {
        entries[entry.id] = entry
    }

    val all: List<StoredWallet> get() = entries.values.toList()
}

/** Entries kept under a key (a vault's descriptor, a staking account's key): the wallet ids and the key's sync time. */
class KeyedStore {
    private val ids = ConcurrentHashMap<String, MutableSet<String>>()
    private val times = ConcurrentHashMap<String, Long>()

    fun add(key: String, id: String) {
        ids.getOrPut(key) { ConcurrentHashMap.newKeySet() }.add(id)
    }

    /** Drops the key's entries but those in [keep]. */
    fun clear(keep: List<*>, key: String) {
        ids[key]?.retainAll(keep.toSet())
    }

    /** The same as [clear] (the staking store's name). */
    fun reset(keep: List<*>, key: String) = clear(keep, key)

    fun updateSyncTime(time: Long, key: String): Completable = Completable.fromAction { times[key] = time }
}

/** A part that syncs wallets of one kind through their chains' syncers and keeps an entry per wallet. */
open class WalletPart(val manager: SyncManager) {
    val walletStorage = WalletStorage()

    private fun idOf(wallet: Any) = (wallet as Wallet).id

    /** Starts the wallet's entry afresh: nothing synced yet. */
    fun reset(wallet: Any) = walletStorage.put(StoredWallet(wallet, null, 0L))

    /** The local write: the wallet's entry, written now, with the state it had. */
    open fun storeLocal(wallet: Any) =
        walletStorage.put(StoredWallet(wallet, walletStorage[idOf(wallet)]?.state, System.currentTimeMillis()))

    /** The remote sync: the wallet through its chain's syncer; its state is kept, a failure throws its error. */
    suspend fun syncRemote(wallet: Any) {
        val state = manager.syncWallet(wallet as Wallet)
        walletStorage.put(StoredWallet(wallet, state, System.currentTimeMillis()))
        if (state is WalletState.WalletFailure) throw state.error
    }

    /** A failed remote sync: the failure is kept, and the wallet's steps end with it (its result mapper's failure). */
    fun remoteFailed(wallet: Any, error: Throwable): Completable = Completable.fromAction {
        walletStorage.put(StoredWallet(wallet, WalletState.WalletFailure(wallet as Wallet, error), System.currentTimeMillis()))
    }.andThen(Completable.error(error))

    /** Ends the wallet's steps: its entry's time is now. */
    fun finish(wallet: Any) {
        val entry = walletStorage[idOf(wallet)]
        walletStorage.put(StoredWallet(wallet, entry?.state, System.currentTimeMillis()))
    }

    /** Whether an entry holds a synced wallet. */
    fun isSynced(entry: StoredWallet): Boolean = entry.state is WalletState.WalletSuccess

    /** A synced wallet counts as synced for the manager (SyncManager.isSynced). */
    fun save(wallet: Any, entry: StoredWallet): Completable = Completable.fromAction { manager.markSynced(entry.wallet as Wallet) }

    /** The one-step sync of a wallet: remote sync, then saved; its result. */
    suspend fun syncOne(wallet: Any): WalletState = try {
        syncRemote(wallet)
        manager.markSynced(wallet as Wallet)
        SyncResult.WalletSynced(wallet)
    } catch (e: Exception) {
        SyncResult.Failed(wallet, e)
    }

    /** The one-step sync as a Single; with [localOnly], only the local write. */
    fun syncStep(wallet: Any, localOnly: Boolean): Single<WalletState> = rxSingle {
        if (localOnly) {
            storeLocal(wallet)
            SyncResult.WalletSynced(wallet)
        } else {
            syncOne(wallet)
        }
    }

    /** The wallets of this part stored so far that [filter] takes. */
    fun stored(filter: (Any) -> Boolean): List<Any> = walletStorage.all.map { it.wallet }.filter(filter)

    /** Syncs [wallets] again, one after the other; the last failure, or synced. */
    suspend fun syncAll(wallets: List<Any>): WalletState {
        var result: WalletState = WalletState.Cleared
        for (wallet in wallets) {
            val one = syncOne(wallet)
            if (result !is WalletState.WalletFailure) result = one
        }
        return result
    }
}

/** The vault part: its entries are also kept under each vault's descriptor. */
class VaultPart(manager: SyncManager) : WalletPart(manager) {
    val vaultStore = KeyedStore()
}

/** The staking part: its entries are also kept under each account's key. */
class StakingPart(manager: SyncManager) : WalletPart(manager) {
    val stakingStore = KeyedStore()
}

/** The network wallets' part (token networks, linked wallets): one step per wallet. */
class NetworkPart(manager: SyncManager) : WalletPart(manager) {
    /** The wallet's sync; with no wallet, the wallets of this part stored so far, again. */
    fun sync(wallet: Any?, localOnly: Boolean): Single<WalletState> =
        if (wallet != null) syncStep(wallet, localOnly)
        else rxSingle { syncAll(stored { true }) }

    fun sync(wallet: Any): Single<WalletState> = syncStep(wallet, false)
}

/** One kind of data: the syncers of [category] (SyncManager.syncKind). */
open class KindSource(val manager: SyncManager, val category: WalletRepository.Category) {
    /** Runs the kind's syncers; its state (a failure state when one failed). */
    fun run(): Single<WalletState> = rxSingle { manager.syncKind(category) }

    /** [run] as an Observable (its caller forces the sync). */
    fun load(force: Boolean): Observable<WalletState> = run().toObservable()

    fun fetch(): Single<WalletState> = run()

    fun observe(): Flowable<WalletState> = run().toFlowable()

    /** The last state of the kind (its failure fails the step with a [KindFailure]). */
    companion object {
        fun check(state: WalletState): WalletState = when (state) {
            is SyncManager.CategoryFailure -> throw KindFailure(state)
            else -> state
        }
    }
}

/** A kind's failure as the error that fails its step; the step's result mapper hands [failure] on (SyncResult.Failed). */
class KindFailure(val failure: SyncManager.CategoryFailure) : Exception(failure.error)

class AccountsPart(manager: SyncManager) {
    val balanceRepository = KindSource(manager, WalletRepository.Category.BALANCE_CHANGE)
}

class DetectedBalancesPart(manager: SyncManager) {
    val source = KindSource(manager, WalletRepository.Category.DETECTED_ASSETS)
}

/** The rates: the coin rates, the fiat currencies' rates and the markets. */
class FiatRatesPart(manager: SyncManager) {
    private val rates = KindSource(manager, WalletRepository.Category.RATES)
    private val fiat = KindSource(manager, WalletRepository.Category.FIAT)
    private val markets = KindSource(manager, WalletRepository.Category.MARKETS)

    fun observeRates(force: Boolean): Observable<WalletState> = rates.load(force)

    fun pullRawRates(): Single<WalletState> = fiat.fetch()

    fun pull(): Single<WalletState> = markets.fetch()
}

class SettingsPart(manager: SyncManager) {
    val fiatRates = FiatRatesPart(manager)
}

/** The push subscriptions: the addresses registered with the backend and the promo ones. */
class SubscriptionsSource(manager: SyncManager) {
    private val remote = KindSource(manager, WalletRepository.Category.PUSH_ADDRESSES)
    private val local = KindSource(manager, WalletRepository.Category.PROMO)

    fun fetchRemote(): Single<WalletState> = remote.fetch()

    fun observeLocal(): Flowable<WalletState> = local.observe()
}

class SubscriptionsPart(manager: SyncManager) {
    val repository = SubscriptionsSource(manager)
}

/** The news groups; [paused] holds their sync off. */
class LabelsPart(manager: SyncManager) {
    val paused = AtomicBoolean(false)
    val groupsSource = GroupsSource(manager)

    class GroupsSource(manager: SyncManager) : KindSource(manager, WalletRepository.Category.NEWS) {
        @Volatile
        var lastState: WalletState = WalletState.Empty

        fun getRemoteGroups(): Single<WalletState> = fetch()
    }
}

/** The buy and sell orders. */
class PaymentsPart(manager: SyncManager) {
    val paymentsApi = PaymentsApi(manager)
    val sellOrders = KindSource(manager, WalletRepository.Category.SELL)

    class PaymentsApi(manager: SyncManager) : KindSource(manager, WalletRepository.Category.BUY) {
        fun fetchPayments(): Single<WalletState> = fetch()
    }
}

/** The exchange records. */
class RecordsPart(manager: SyncManager) {
    val source = KindSource(manager, WalletRepository.Category.EXCHANGE)
}

/** The DeFi exchange's positions. */
class PeripheralsPart(manager: SyncManager) {
    val source = KindSource(manager, WalletRepository.Category.DEFI_EXCHANGE)
}

/** The history: the wallets the batch's parts hold, synced again (their chains' syncers read the transactions). */
class HistoryPart(private val parts: () -> List<WalletPart>) {
    suspend fun sync() {
        var failure: Throwable? = null
        for (part in parts()) {
            for (entry in part.walletStorage.all) {
                try {
                    part.syncRemote(entry.wallet)
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    if (failure == null) failure = e
                }
            }
        }
        failure?.let { throw it }
    }
}

/** The batch's steps of a wallet part, run in a coroutine or as Rx functions (their names in WalletSyncBatcher). */

/** The local write of a wallet ([WalletPart.storeLocal]). */
open class StoreBlock(private val part: WalletPart, private val wallet: Any) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = part.storeLocal(wallet)
}

/** The remote sync of a wallet ([WalletPart.syncRemote]). */
open class RemoteBlock(private val part: WalletPart, private val wallet: Any) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = part.syncRemote(wallet)
}

/** The end of a wallet's steps ([WalletPart.finish]). */
open class FinishBlock(private val part: WalletPart, private val wallet: Any) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = part.finish(wallet)
}

/** A wallet synced in one step ([WalletPart.syncOne]); its result. */
open class OneStepBlock(private val part: WalletPart, private val wallet: Any) : suspend (kotlinx.coroutines.CoroutineScope) -> WalletState {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): WalletState = part.syncOne(wallet)
}

/** Whether a stored entry holds a synced wallet ([WalletPart.isSynced]). */
open class SyncedFilter(private val part: WalletPart) : io.reactivex.rxjava3.functions.Predicate<StoredWallet> {
    override fun test(entry: StoredWallet): Boolean = part.isSynced(entry)
}

/** Saves a synced wallet ([WalletPart.save]). */
open class SyncedSaver(private val part: WalletPart, private val wallet: Any) :
    io.reactivex.rxjava3.functions.Function<StoredWallet, io.reactivex.rxjava3.core.CompletableSource> {
    override fun apply(entry: StoredWallet): io.reactivex.rxjava3.core.CompletableSource = part.save(wallet, entry)
}

/** A failed remote sync is kept and the wallet's steps go on ([WalletPart.remoteFailed]). */
open class RemoteFailedCallback(private val part: WalletPart, private val wallet: Any) :
    io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.CompletableSource> {
    override fun apply(error: Throwable): io.reactivex.rxjava3.core.CompletableSource = part.remoteFailed(wallet, error)
}

/** Checks a kind's state: a failure state fails the step with its error ([KindSource.check]). */
open class KindCheck : io.reactivex.rxjava3.functions.Function<WalletState, WalletState> {
    override fun apply(state: WalletState): WalletState = KindSource.check(state)
}

/** Ends a kind's step once its state is checked ([KindSource.check]). */
open class KindDone : io.reactivex.rxjava3.functions.Function<WalletState, io.reactivex.rxjava3.core.CompletableSource> {
    override fun apply(state: WalletState): io.reactivex.rxjava3.core.CompletableSource =
        Completable.fromAction { KindSource.check(state) }
}

/** The stored wallets of [part] synced again ([WalletPart.syncAll]; the network parents of a batch's tokens). */
open class ResyncHandler(private val part: WalletPart) :
    io.reactivex.rxjava3.functions.Function<List<*>, io.reactivex.rxjava3.core.SingleSource<WalletState>> {
    override fun apply(wallets: List<*>): io.reactivex.rxjava3.core.SingleSource<WalletState> =
        rxSingle { part.syncAll(wallets.filterNotNull()) }
}
