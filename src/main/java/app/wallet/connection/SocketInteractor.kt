/*
 * Owns a socket.io client and exposes its server events as RxJava streams. connect() wraps
 * ConnectCallable in a Completable, and the listeners registered on connect parse incoming events
 * and push them into the relays held here, which the observe methods expose read-only.
 * disconnect() detaches those event listeners and disposes the in-flight parse subscriptions.
 * clear() stops the state subscription started by initialize() and closes the socket. The listener
 * classes read and write the public fields directly, including the three disposables.
 */
package app.wallet.connection

import android.util.Log
import app.asset2.StateActionHandler
import app.coin.AssetRepository
import app.coin.BalanceParser
import app.coin.GsonHolder
import app.coin.RepositoryDependencies
import app.coin.ServiceDependencies
import app.coinrate.CoinUsdRateDaoContract
import app.domain.interactors.EmptyTask
import app.model2.BalanceUpdateModel
import app.model2.NotificationCreatedModel
import app.model2.Outcome
import app.model2.TxConfirmedModel
import app.sdk.component.SdkComponent
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.core.Completable as CompletableComplete
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable as CompletableFromSource
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable as FlatMapCompletableObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide as HiddenObservable
import io.reactivex.rxjava3.disposables.Disposable as CallbackObserver
import com.jakewharton.rxrelay3.PublishRelay as EventRelay
import com.jakewharton.rxrelay3.BehaviorRelay as ValueRelay
import io.reactivex.rxjava3.schedulers.Schedulers
import app.network.NetworkMonitoring as StateStore
import app.transaction.DetailedTransaction

class SocketInteractor(
    val userAgent: String,
    val appKey: String,
    val api: CoinUsdRateDaoContract,
    val balanceParser: BalanceParser,
    val stateStore: StateStore,
    val notificationParser: GsonHolder,
    val exchangeParser: ServiceDependencies,
    val transactionParser: AssetRepository,
    address: String,
    val purchaseParser: RepositoryDependencies
) : SdkComponent {
    /**
     * Each of these three holds the latest subscription of one listener. The exchange and purchase
     * listeners dispose the old value before storing a new one, and disconnect() disposes all
     * three without setting them to null.
     */
    var exchangeDisposable: CallbackObserver? = null
    var purchaseDisposable: CallbackObserver? = null
    var transactionDisposable: CallbackObserver? = null
    private var stateDisposable: CallbackObserver? = null
    @JvmField val socket: io.socket.client.Socket
    /**
     * PublishRelays deliver only to current subscribers, so an event that arrives while nobody
     * observes is lost.
     */
    val balanceSubject: EventRelay<BalanceUpdateModel>
    val notificationSubject: EventRelay<NotificationCreatedModel>
    val walletSubject: EventRelay<DetailedTransaction>
    val exchangeSubject: EventRelay<TxConfirmedModel>
    val publicKeysSubject: EventRelay<Unit>
    /**
     * Unlike the other relays, a BehaviorRelay keeps the latest purchase and replays it to each
     * new subscriber of observePurchases.
     */
    val purchaseSubject: ValueRelay<Outcome.Empty>

    init {
        val options = io.socket.client.IO.Options()
        // Only the websocket transport is allowed, so the client never falls back to HTTP
        // long-polling.
        options.transports = arrayOf("websocket")
        socket = io.socket.client.IO.socket(address, options)
        balanceSubject = EventRelay.create()
        notificationSubject = EventRelay.create()
        walletSubject = EventRelay.create()
        exchangeSubject = EventRelay.create()
        publicKeysSubject = EventRelay.create()
        purchaseSubject = ValueRelay.create()
        // These two handlers stay for the object's whole life. disconnect() does not remove them,
        // unlike the event handlers added on connect.
        socket.on("connect_error", ConnectErrorListener(this))
        socket.on("disconnect", DisconnectListener(this))
    }

    /**
     * Each call builds a new Completable, and the callable runs only once that Completable is
     * subscribed.
     */
    override fun connect() = CompletableFromSource(ConnectCallable(this))

    override fun observeBalance() = RxJavaPlugins.onAssembly(HiddenObservable(balanceSubject))

    /**
     * Public-key requests and exchanges are delivered on the io scheduler. The other observe
     * methods emit on whichever thread the socket listener calls accept.
     */
    override fun observePublicKeysRequests() =
        publicKeysSubject.hide().observeOn(Schedulers.io())

    override fun observeNotifications() = RxJavaPlugins.onAssembly(HiddenObservable(notificationSubject))

    override fun observeWallets() = RxJavaPlugins.onAssembly(HiddenObservable(walletSubject))

    override fun observeExchanges() =
        exchangeSubject.hide().observeOn(Schedulers.io())

    override fun observePurchases() = RxJavaPlugins.onAssembly(HiddenObservable(purchaseSubject))

    override fun disconnect() {
        with(socket) {
            off("notification_created")
            off("transaction_confirmed")
            off("wallet_updated")
            off("balance_updated")
            off("exchange_updated")
            off("purchase_updated")
            off("public_keys_required")
        }

        exchangeDisposable?.let { it.dispose() }
        purchaseDisposable?.let { it.dispose() }
        transactionDisposable?.let { it.dispose() }
    }

    override fun clear() {
        // Setting the field to null after disposing makes a repeated clear() harmless and lets
        // initialize() start fresh.
        stateDisposable?.dispose()
        stateDisposable = null
        socket.disconnect()
    }

    override fun initialize(): CompletableComplete {
        val updates = stateStore.changes
        // distinctUntilChanged drops repeated equal states. For example, two identical network
        // updates in a row trigger the handler only once.
        val distinctUpdates = RxJavaPlugins.onAssembly(HiddenObservable(updates).distinctUntilChanged())
        val handler = StateActionHandler(this, 4)
        // Disposing the prior subscription first means calling initialize() twice leaves only one
        // active state subscription.
        stateDisposable?.dispose()
        // The handler's completables are merged with delayErrors false. The first handler error
        // therefore ends the whole subscription and reaches InitErrorConsumer.
        stateDisposable = RxJavaPlugins.onAssembly(FlatMapCompletableObservable(distinctUpdates, handler, false))
            .subscribe(EmptyTask(), InitErrorConsumer)
        // Returns at once; the state subscription runs in the background until clear() or the next initialize().
        return CompletableComplete.complete()
    }

    /** Logs an event with its arguments (the purchase updates' error step, app.wallet.litecoin.LtcSyncLambdas); absent arguments are left out. */
    @JvmName("logEventArgs")
    fun logEvent(name: String, args: Array<out Any?>) = Companion.logEvent(name, args.filterNotNull().toTypedArray())

    companion object {
        @JvmStatic
        fun logEvent(name: String, args: Array<out Any>) {
            // Both loggers write at debug level under the same tag. Each argument is formatted by
            // the given transform and joined with the default ", " separator.
            Log.d("socket_interactor", "$name event: ${args.joinToString(transform = ValueStringifier())}")
        }

        fun logDecodeFailure(event: String, args: Array<out Any>) {
            Log.d("socket_interactor", "failed to decode event $event: ${args.joinToString(transform = ToStringMapper())}")
        }
    }
}
