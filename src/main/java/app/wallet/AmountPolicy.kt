/*
 * Several unrelated Rx callbacks live in one class: each instance is a Function, a Consumer and an
 * InstanceProvider. The integer kind, fixed at construction, selects the branch that apply or
 * accept runs, and target is cast to whatever that branch needs. If kind, target and input
 * disagree, the code fails with ClassCastException at the cast. The FileStorage constructor makes
 * a kind 11 instance whose target is a settings file that readCachedSettings parses, and get
 * ignores kind altogether.
 */
package app.wallet

import app.wallet.RequestResultModel as RippleDataGateway
import android.content.Context
import android.util.Log
import app.actions.PendingAction
import app.exchange4.AmountSendPresenter
import app.asset4.Asset
import app.balance.BalanceAction
import app.callbacks.SuccessAction
import app.domain.interactors.PriceAlertAnalyticsTracker as AnalyticsService
import app.data.PageData
import subscriptions.Disposables as DisposeUtils
import app.buy.Holder as ActionUtils
import app.domain.interactors.WalletPolicy
import app.alerts2.DefaultAnalyticEvent
import app.handlers.FailureAction
import app.inbox.InboxMapper
import app.inbox.InboxViewModel
import app.inject.InstanceProvider
import app.io.StreamUtils
import app.mainscreen.MainPresenter
import fees.FeeState
import common.Optional
import app.common.NotificationChoice as PermissionAnswer
import app.action.Category as Destination
import app.action.Action as NavigationEvent
import app.notifications.NotificationAvailability
import singles.FlatMappedSingle
import io.reactivex.rxjava3.internal.operators.single.SingleMap as MappedSingle
import app.persistence.FileStorage
import app.presenter.PresenterState
import app.rx.relays.RelayUtils
import app.repository.WalletUpdater
import app.requests.AssetAction
import app.results.Result
import app.rx.RxExtensions
import schedulers.RxSchedulers
import app.send.SendViewModel
import app.sending.SendViewModelImpl
import app.session.SessionManager
import sources.SourceSingle
import app.storage.WalletStorage
import app.subscription.SubscribeState
import refresh.RefreshEvent
import app.transport.PersistentEventStore
import app.types.WalletKind
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.rx3.rxSingle
import org.json.JSONObject

/**
 * Shared implementation of several callbacks: [kind] selects the behaviour and [target] is the object it acts on.
 */
class AmountPolicy : Function<Any, Any>, Consumer<Any>, InstanceProvider<PersistentEventStore> {
    /**
     * accept handles kinds 2, 6, 7, 8, 9 and 10, and apply handles 0, 1 and 4. Any other value
     * falls to the else branch of the method called, so kind 11 reaches the PageData branch or the
     * session fetch.
     */
    val kind: Int
    val target: Any

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The settings file sits directly under the storage root.
     */
    constructor(fileStorage: FileStorage) {
        this.kind = 11
        this.target = File(fileStorage.rootDir, "com.crashlytics.settings.json")
    }

    /**
     * Returns the parsed JSON, or null when the file is missing or when the cast, open, read or
     * parse throws. Such errors are logged, not rethrown.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        // Declared outside try so the finally block can close it; closeWithLog is handed null when
        // the file was never opened.
        var stream: FileInputStream? = null
        var settings: JSONObject? = null
        try {
            val file = target as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                // The finally block still runs on this early return.
                return null
            }
            stream = FileInputStream(file)
            settings = JSONObject(StreamUtils.readToString(stream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            StreamUtils.closeWithLog(stream, "Error while closing settings cache file.")
        }
        return settings
    }

    override fun accept(it: Any) {
        when (kind) {
            2 -> {
                it as RefreshEvent
                RxExtensions.sendSignal((target as SubscribeState).refresh, Unit)
            }

            6 -> {
                val result = it as Result
                (target as SendViewModel).results.accept(result)
            }

            7 -> {
                val fee = it as FeeState
                val viewModel = target as SendViewModelImpl
                // While fees load, only the loading flag is set. A fee holding an Asset starts a
                // wallet lookup, and an errored fee clears loading. A fee with neither data nor
                // error changes nothing.
                if (fee.isLoading) {
                    viewModel.loading.accept(true)
                } else {
                    val data = fee.data
                    if (data != null) {
                        val asset = data as Asset
                        val disposable = viewModel.disposable
                        // The earlier lookup is disposed first, so only the latest fee's
                        // subscription delivers to the view model.
                        if (disposable != null) {
                            DisposeUtils.dispose(disposable)
                        }
                        val relay = viewModel.wallets
                        val first = RelayUtils.firstElement(relay, relay)
                        val action = AssetAction(1, viewModel, asset)
                        // The subscription is kept on the view model so the next fee update can
                        // dispose it. Success goes to SuccessAction kind 8 and failure to
                        // FailureAction kind 11.
                        viewModel.disposable = RxSchedulers.applySchedulers(FlatMappedSingle(first, action))
                            .subscribe(SuccessAction(viewModel, 8), FailureAction(viewModel, 11))
                    } else if (fee.error != null) {
                        viewModel.loading.accept(false)
                    }
                }
            }

            8 -> {
                it as Unit
                (target as PendingAction).invoke()
            }

            9 -> {
                // accept notification response
                val pair = it as Pair<*, *>
                // The pair holds the current NotificationAvailability first and the answer second.
                // The answer's ordinal selects the branch, so reordering that enum changes
                // behaviour.
                val answer = pair.second as PermissionAnswer
                val presenter = target as MainPresenter
                val availability = pair.first
                when (answer.ordinal) {
                    // Allowing publishes a copy with its first constructor argument set to true
                    // and logs an allow event. The next branch does the same with false and a
                    // reject event.
                    0 -> {
                        presenter.notificationAvailability.accept(
                            (availability as NotificationAvailability).copy(true)
                        )
                        val tracker = presenter.analyticsTracker
                        (tracker.target as AnalyticsService).client.log(
                            DefaultAnalyticEvent("push_request_allow", null, 6)
                        )
                    }

                    1 -> {
                        presenter.notificationAvailability.accept(
                            (availability as NotificationAvailability).copy(false)
                        )
                        val tracker = presenter.analyticsTracker
                        (tracker.target as AnalyticsService).client.log(
                            DefaultAnalyticEvent("push_request_reject", null, 6)
                        )
                    }

                    // Navigates to the permission settings screen only once, because the
                    // prompt-shown flag is set after the event is sent. Ordinals above 2 throw.
                    2 -> {
                        val settings = presenter.notificationSettings
                        if (!settings.preferences.isSettingsPromptShown()) {
                            val event = NavigationEvent(
                                Destination.OPEN_NOTIFICATIONS_SETTINGS_PERMISSION,
                                null,
                                6
                            )
                            RxExtensions.sendEvent(presenter.events, event)
                            settings.preferences.setSettingsPromptShown(true)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            10 -> {
                val wallet = it as Wallet
                AmountSendPresenter.onWalletSelected(target as AmountSendPresenter, wallet)
            }

            else -> {
                // The title is sent first, then a mutable copy of the items, so the relay never
                // receives the page's own collection.
                val data = it as PageData
                val state = target as PresenterState
                RxExtensions.sendValue(state.title, data.title)
                val list = (data.items as Collection<*>).toMutableList()
                state.items.accept(list)
            }
        }
    }

    override fun apply(p1: Any): Any {
        return when (kind) {
            0 -> {
                p1 as Unit
                // rxSingle runs the gateway load as a coroutine only when the returned Single is
                // subscribed.
                rxSingle(block = GatewayLoadBlock(target as RippleDataGateway<*>, null))
            }

            1 -> {
                p1 as Unit
                val repository = (target as WalletPolicy).repository
                // Reads the stored WALLET-kind data from the repository's preferences, passes it
                // through WalletUpdater, and maps the result with BalanceAction kind 17.
                val source = WalletStorage.Companion.observe(repository.preferences, null, WalletKind.WALLET, 3)
                val single = SourceSingle(source)
                val updated = FlatMappedSingle(single, WalletUpdater(repository))
                MappedSingle(updated, BalanceAction(repository, 17))
            }

            4 -> {
                val optional = p1 as Optional<*>
                // A present Optional is returned as is inside a Single. Only an empty one triggers
                // an inbox load, whose result is mapped through InboxMapper.
                if (optional.isPresent) {
                    Single.just(optional)
                } else {
                    val source = (target as InboxViewModel).source.load()
                    SourceSingle(source).map(InboxMapper.INSTANCE)
                }
            }

            else -> {
                p1 as Unit
                (target as SessionManager).api.fetch()
            }
        }
    }

    override fun get(): PersistentEventStore {
        // target must be an ActionUtils holder whose own target is a Context. Each call builds a
        // new PersistentEventStore with a fixed version and database name.
        val context = (target as ActionUtils).target as Context
        return PersistentEventStore(
            context,
            PersistentEventStore.DATABASE_VERSION,
            "com.google.android.datatransport.events"
        )
    }

    /** Which way app.wallet.sync.AmountCalculator converts: BUY a coin amount to fiat, SELL a fiat amount to coins. */
    enum class AmountMode { BUY, SELL }
}
