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
import assembly.AssemblyHooks
import completable.CompletableComplete
import completable.CompletableFromSource
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import observables.FlatMapCompletableObservable
import observables.HiddenObservable
import observers.CallbackObserver
import relay.EventRelay
import relay.ValueRelay
import schedulers.Schedulers
import socketclient.IO
import socketclient.Manager
import socketclient.Socket
import socketclient.Url
import state.RelayObservables
import state.StateStore
import transactions.DetailedTransaction
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.logging.Level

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
    var exchangeDisposable: CallbackObserver? = null
    var purchaseDisposable: CallbackObserver? = null
    var transactionDisposable: CallbackObserver? = null
    val socket: Socket
    val balanceSubject: EventRelay<BalanceUpdateModel>
    val notificationSubject: EventRelay<NotificationCreatedModel>
    val walletSubject: EventRelay<DetailedTransaction>
    val exchangeSubject: EventRelay<TxConfirmedModel>
    val publicKeysSubject: EventRelay<Unit>
    val purchaseSubject: ValueRelay<Outcome.Empty>

    /**
     * Resolves the address into a manager and namespace socket, reusing a cached manager per
     * origin when multiplexing allows.
     */
    init {
        val options = IO.Options()
        options.transports = arrayOf("websocket")
        val uri = URI(address)
        var scheme = uri.scheme
        // Unknown or missing schemes fall back to https, which also fixes the default port at 443.
        if (scheme == null || !scheme.matches(Regex("^https?|wss?$"))) {
            scheme = "https"
        }
        var port = uri.port
        if (port == -1) {
            if (Url.httpPattern.matcher(scheme).matches()) {
                port = 80
            } else if (Url.httpsPattern.matcher(scheme).matches()) {
                port = 443
            }
        }
        var rawPath = uri.rawPath
        if (rawPath == null || rawPath.isEmpty()) {
            rawPath = "/"
        }
        val rawUserInfo = uri.rawUserInfo
        val rawQuery = uri.rawQuery
        val rawFragment = uri.rawFragment
        var host = uri.host
        if (host == null) {
            val rawAuthority = uri.rawAuthority
                ?: throw RuntimeException("unable to parse the host from the authority")
            val matcher = Url.authorityPattern.matcher(rawAuthority)
            if (!matcher.matches()) {
                throw RuntimeException("unable to parse the host from the authority")
            }
            // Used when URI cannot parse the host, for example with underscores in the name; the
            // authority pattern extracts it instead.
            host = matcher.group(2)
        }
        val url: URL
        try {
            url = URL(
                StringBuilder().append(scheme).append("://")
                    .append(if (rawUserInfo != null) "$rawUserInfo@" else "").append(host)
                    .append(if (port != -1) ":$port" else "").append(rawPath)
                    .append(if (rawQuery != null) "?$rawQuery" else "")
                    .append(if (rawFragment != null) "#$rawFragment" else "").toString()
            )
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }
        val socketUri: URI
        try {
            socketUri = url.toURI()
        } catch (e: URISyntaxException) {
            throw RuntimeException(e)
        }
        val protocol = url.protocol
        var urlPort = url.port
        if (urlPort == -1) {
            if (Url.httpPattern.matcher(protocol).matches()) {
                urlPort = 80
            } else if (Url.httpsPattern.matcher(protocol).matches()) {
                urlPort = 443
            }
        }
        // managers are cached per origin; a namespace already open on the cached manager forces a new one
        val managerId = "$protocol://${url.host}:$urlPort"
        val path = url.path
        val managers = IO.managers
        // A namespace already open on the cached manager forces a fresh manager so the existing
        // socket is not shared.
        val sameNamespace = managers.containsKey(managerId) && managers[managerId]!!.sockets.containsKey(path)
        val newConnection = !options.multiplex || sameNamespace
        val query = url.query
        if (query != null) {
            val optionsQuery = options.query
            // A query in the address applies only when the options carry none.
            if (optionsQuery == null || optionsQuery.isEmpty()) {
                options.query = query
            }
        }
        val manager: Manager
        if (newConnection) {
            val logger = IO.logger
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("ignoring socket cache for $socketUri")
            }
            manager = Manager(socketUri, options)
        } else {
            if (!managers.containsKey(managerId)) {
                val logger = IO.logger
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("new io instance for $socketUri")
                }
                // putIfAbsent keeps the first manager if another thread raced to add one.
                managers.putIfAbsent(managerId, Manager(socketUri, options))
            }
            manager = managers[managerId]!!
        }
        val namespace = url.path
        // Locked so concurrent constructors for the same namespace share one Socket.
        socket = synchronized(manager.sockets) {
            var existing = manager.sockets[namespace]
            if (existing == null) {
                existing = Socket(manager, namespace, options)
                manager.sockets[namespace] = existing
            }
            existing
        }
        balanceSubject = EventRelay()
        notificationSubject = EventRelay()
        walletSubject = EventRelay()
        exchangeSubject = EventRelay()
        publicKeysSubject = EventRelay()
        purchaseSubject = ValueRelay()
        socket.on("connect_error", ConnectErrorListener(this))
        socket.on("disconnect", DisconnectListener(this))
    }

    /**
     * Connection is lazy: nothing opens until the returned Completable is subscribed.
     */
    override fun connect() = CompletableFromSource(ConnectCallable(this))

    override fun observeBalance() = AssemblyHooks.onHiddenAssembly(HiddenObservable(balanceSubject))

    override fun observePublicKeysRequests() =
        RelayObservables.asObservable(publicKeysSubject, publicKeysSubject).observeOn(Schedulers.background)

    override fun observeNotifications() = AssemblyHooks.onHiddenAssembly(HiddenObservable(notificationSubject))

    override fun observeWallets() = AssemblyHooks.onHiddenAssembly(HiddenObservable(walletSubject))

    override fun observeExchanges() =
        RelayObservables.asObservable(exchangeSubject, exchangeSubject).observeOn(Schedulers.background)

    override fun observePurchases() = AssemblyHooks.onHiddenAssembly(HiddenObservable(purchaseSubject))

    /**
     * Leaves connect_error and disconnect listeners in place, so later errors still trigger this
     * method.
     */
    fun disconnect() {
        with(socket) {
            off("notification_created")
            off("transaction_confirmed")
            off("wallet_updated")
            off("balance_updated")
            off("exchange_updated")
            off("purchase_updated")
            off("public_keys_required")
        }

        exchangeDisposable?.let { DisposableHelper.dispose(it) }
        purchaseDisposable?.let { DisposableHelper.dispose(it) }
        transactionDisposable?.let { DisposableHelper.dispose(it) }
    }

    override fun initialize(): CompletableComplete {
        val updates = stateStore.updates
        // Duplicate consecutive states are filtered before the handler runs.
        val distinctUpdates = AssemblyHooks.onObservableAssembly(HiddenObservable(updates).distinctUntilChanged())
        val handler = StateActionHandler(this, 4)
        AssemblyHooks.onCompletableAssembly(FlatMapCompletableObservable(distinctUpdates, handler))
            .subscribe(EmptyTask(), InitErrorConsumer)
        // Returns at once; the state subscription runs in the background and is never disposed.
        return CompletableComplete.INSTANCE
    }

    companion object {
        fun logEvent(name: String, args: Array<out Any>) {
            Log.d("socket_interactor", "$name event: ${args.joinToString(transform = ValueStringifier())}")
        }

        fun logDecodeFailure(event: String, args: Array<out Any>) {
            Log.d("socket_interactor", "failed to decode event $event: ${args.joinToString(transform = ToStringMapper())}")
        }
    }
}
