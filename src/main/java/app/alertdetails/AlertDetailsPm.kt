/*
 * Drives the alert details screen: it turns the fragment's relays into screen states, navigation
 * events and a notification availability value. bindStreams wires each input to its output. Most
 * subscriptions end at destroy, while the availability subscription is held apart so that a rebind
 * replaces it. Subclasses add their own streams in observeState. The availability value combines
 * the runtime permission with the system notification switch; it is recomputed on alertsRelay and
 * on each resume and pushed to actionRelay. runOnClick and clickResults give subclasses a
 * click-to-request pipeline with a loader, closing on success and a timed error message.
 */
package app.alertdetails

import alerts2.NotificationModel as ActionModel
import alerts2.ActionType
import alerts2.ControlCategory as ControlType
import android.Manifest
import android.os.Build
import app.R
import app.api.ApiException
import app.list.LoadingItemModel
import app.base.BasePresenter
import app.bundle.observeOnMain as observeOnMainScheduler
import app.bundle.subscribeOnIo as subscribeOnIoScheduler
import app.device.DeviceGateway
import app.errors3.ErrorMessageProvider
import app.event.UiEvent
import app.notifications.NotificationAvailability as FeeResult
import app.permission.PermissionStatus
import app.platform.Message
import app.platform.PermissionChecker
import app.resources.ResourcesRepository
import app.ui.popup.ToastNotifier
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import me.dmdev.rxpm.widget.inputControl
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult
import timber.log.Timber

/**
 * Subclasses must implement observeState and may override getAlertsCache to change what the back
 * button does.
 */
abstract class AlertDetailsPm(
    protected val context: ResourcesRepository,
    private val navigator: DeviceGateway,
    errorMessageProvider: ErrorMessageProvider,
    toastNotifier: ToastNotifier,
    private val permissionChecker: PermissionChecker
) : BasePresenter() {
    /**
     * Available to subclasses; release() disposes whatever they store here.
     */
    protected var pollingDisposable: Disposable? = null
    /**
     * Kept out of untilDestroy so that a repeated bindStreams call can dispose the old
     * subscription before making a new one.
     */
    private var alertsDisposable: Disposable? = null
    /**
     * Pending five-second timer from showError; a new error replaces it.
     */
    private var errorDisposable: Disposable? = null
    /**
     * Pending delayed availability check from onResume; onPause disposes it.
     */
    private var clickDisposable: Disposable? = null

    /**
     * Back button action: each emission leaves the screen via back().
     */
    private val alertsCache = action<Unit> { doOnNext { back() } }
    val addAlertSignal = state<Boolean>()
    val deleteSignal = state<Boolean>()
    val toastSignal = command<Message>()
    val statusSignal = state<Pair<String, ActionModel>>()
    val notificationSignal = command<Unit>()
    val clearSignal = command<Unit>()
    val permissionSignal = command<Unit>()

    val alertsRelay = action<Unit>()
    /** The answer to the notification permission request (app.cylevan.SendFlowAdapter): the permission state is read again. */
    val notificationPermission = action<PermissionStatus> { doOnNext { alertsRelay.accept(Unit) } }
    /** [notificationPermission] under the name app.adapters.WalletAdapter's permission answer feeds it by. */
    val enabledSubject get() = notificationPermission

    val loadingRelay = action<Boolean>()
    /** The notification option picked for the alert (app.wallet.litecoin.MultiplexHandler kind 14): [stateStore], which the status row shows. */
    val notificationRelay: PublishRelay<ActionModel> get() = stateStore
    val detailsRelay = action<Unit>()
    val resultRelay = action<Pair<ControlType, Boolean>>()
    val controlRelay = action<ControlType>()
    val deleteRelay = action<ActionType>()

    val clickRelay = inputControl()
    val itemsState = state<List<LoadingItemModel>>()
    val stateStore = PublishRelay.create<ActionModel>()
    /**
     * Receives each recomputed notification availability; onResume checks whether anything listens
     * here.
     */
    val actionRelay = PublishRelay.create<FeeResult>()

    override fun bindStreams() {
        alertsDisposable?.dispose()
        // Each alertsRelay tick reads the permission and the system notification switch on the io
        // scheduler, then hands the pair to actionRelay on the main thread.
        alertsDisposable = alertsRelay.observable
            .map { FeeResult(canPostNotifications(), navigator.areNotificationsEnabled()) }
            .subscribeOnIoScheduler()
            .observeOnMainScheduler()
            .subscribe({ actionRelay.accept(it) }, { Timber.e(it) })

        // Nothing is emitted until stateStore has emitted once, because combineLatest waits for
        // both sources; typing "1", "12", "123" within 300 ms yields only ("123", model).
        Observable.combineLatest(
            clickRelay.textChanges.observable.startWithItem(clickRelay.text.value),
            stateStore,
            BiFunction { text: String, model: ActionModel -> Pair(text, model) }
        )
            .debounce(300L, TimeUnit.MILLISECONDS)
            .observeOnMainScheduler()
            .subscribe({ statusSignal.accept(it) }, { Timber.e(it) })
            .untilDestroy()

        // For example, (NOTIFICATION, true) makes addAlertSignal true, which shows the content
        // loader.
        resultRelay.observable
            .map { it.second }
            .observeOnMainScheduler()
            .subscribe({ addAlertSignal.accept(it) }, { Timber.e(it) })
            .untilDestroy()

        // Taps are mapped to a ChevronActionModel and then carried out by ActionModelConsumer.
        controlRelay.observable
            .map(ControlTypeMapper(this))
            .observeOnMainScheduler()
            .subscribe(ActionModelConsumer(this), { Timber.e(it) })
            .untilDestroy()

        deleteRelay.observable
            .observeOnMainScheduler()
            .subscribe(ScreenStateConsumer(this), { Timber.e(it) })
            .untilDestroy()

        // Called after the shared streams are wired, on every bindStreams call, so subclasses
        // should not assume it runs once.
        observeState()

        // Forwards to deleteSignal, which drives the fragment's delete loader.
        loadingRelay.observable
            .observeOnMainScheduler()
            .subscribe({ deleteSignal.accept(it) }, { Timber.e(it) })
            .untilDestroy()
    }

    /**
     * Only the manually held subscriptions end here; the untilDestroy ones end at destroy, and
     * clickDisposable ends in onPause.
     */
    final override fun release() {
        pollingDisposable?.dispose()
        alertsDisposable?.dispose()
        errorDisposable?.dispose()
    }

    open fun getAlertsCache() = alertsCache

    final override fun onResume() {
        // With a listener attached, the check waits 500 ms and replaces any pending check; without
        // one, the value is sent at once.
        if (actionRelay.hasObservers()) {
            clickDisposable?.dispose()
            clickDisposable = Single.just(Unit).delay(500L, TimeUnit.MILLISECONDS)
                .subscribeOnIoScheduler()
                .observeOnMainScheduler()
                .subscribe(
                    {
                        actionRelay.accept(
                            FeeResult(canPostNotifications(), navigator.areNotificationsEnabled())
                        )
                    },
                    { Timber.e(it) }
                )
        } else {
            actionRelay.accept(FeeResult(canPostNotifications(), navigator.areNotificationsEnabled()))
        }
    }

    /**
     * Cancels a pending delayed check, so no availability update arrives while paused.
     */
    final override fun onPause() {
        clickDisposable?.dispose()
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices count as
     * allowed.
     */
    fun canPostNotifications() = if (Build.VERSION.SDK_INT >= 33) {
        permissionChecker.check(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        true
    }

    abstract fun observeState()

    /**
     * Runs a save or delete of the alert when [clicks] fire: the button shows its loader meanwhile;
     * done, the screen closes as its back button does; failed, the error shows and the button returns.
     */
    protected fun runOnClick(clicks: Observable<Unit>, loading: (Boolean) -> Unit, request: suspend () -> Any?) {
        // On success the alerts cache action fires, which closes the screen unless a subclass
        // overrides getAlertsCache.
        clickResults(clicks, loading, request)
            .observeOnMainScheduler()
            .subscribe({ result ->
                when (result) {
                    is EvmResult.EvmSuccess -> getAlertsCache().accept(Unit)
                    is EvmResult.EvmFailure -> {
                        // Only failure turns the loader off; on success it stays on while the
                        // screen closes.
                        loading(false)
                        showError(result.error)
                    }
                }
            }, { Timber.e(it) })
            .untilDestroy()
    }

    /** The outcome of [request], run on each of [clicks] after the button shows its loader. */
    protected fun <T> clickResults(clicks: Observable<Unit>, loading: (Boolean) -> Unit, request: suspend () -> T): Observable<EvmResult<T>> =
        clicks
            .doOnNext { loading(true) }
            .switchMapSingle {
                // switchMapSingle disposes a still-running request when a newer click arrives, and
                // onErrorReturn turns a failure into a value so the click stream survives it.
                rxSingle<EvmResult<T>> { EvmResult.EvmSuccess(request()) }
                    .onErrorReturn { EvmResult.EvmFailure(it) }
            }

    fun showError(error: Throwable) {
        // ApiException picks one string resource and any other error picks the other.
        val text = if (error is ApiException) {
            context.getString(R.string.fee_slow)
        } else {
            context.getString(R.string.fee_zero)
        }
        toastSignal.accept(Message(text, true))
        // Disposing the old timer restarts the window: errors at 0 s and 3 s are cleared at 8 s.
        errorDisposable?.dispose()
        // Clears the error message after five seconds
        errorDisposable = Single.just(Unit).delay(5000L, TimeUnit.MILLISECONDS)
            .subscribeOnIoScheduler()
            .observeOnMainScheduler()
            .subscribe(
                ErrorRetryConsumer(this),
                { Timber.e(it) }
            )
    }

    /**
     * On any emission, sends the GoToPushSettingsClick navigation event.
     */
    class ShowSuccessConsumer(
        private val pm: AlertDetailsPm
    ) : Consumer<Unit> {
        override fun accept(value: Unit) {
            pm.navigationCommand.accept(UiEvent.GoToPushSettingsClick)
        }
    }

    /** Leaves the screen. */
    private fun back() {
        navigationCommand.accept(UiEvent.Back)
    }

    /** The alerts cache's step as app.ui.factory.FragmentCallback kind 6 builds it: each item leaves the screen. */
    class Handler<T>(private val pm: AlertDetailsPm) : (T) -> Unit {
        override fun invoke(value: T) {
            pm.back()
        }
    }
}
