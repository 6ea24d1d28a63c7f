/*
 * Holds the state of the transaction-notification settings screen. onBind turns the stored enabled
 * flag into the two-row list for transactionList, and writes the switch choice (enabledSubject)
 * and the filter choice (filterSubject) back to TransactionPushSettings. It also asks the view for
 * POST_NOTIFICATIONS when the setting is on but the permission is not granted. onResume publishes
 * the permission and system notification status in resultSubject, with a delay when someone is
 * listening. Footer clicks reach loadingState through the subscription made in onCreate.
 */
package app.notifications2

import android.Manifest
import android.os.Build
import app.analytics.AnalyticsHolderT
import app.base.BasePresenter
import app.bundle.observeOnMainObservable
import app.bundle.observeOnMainSingle
import app.bundle.subscribeOnIoObservable
import app.bundle.subscribeOnIoSingle
import app.notifications.NotificationAvailability
import app.wallet.sync.PushTokenRegistrar
import functions.Consumer
import gateway.DeviceGateway
import io.noone.androidwallet.R
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import common.PermissionChecker as SystemPermissions
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import ui.listing.ListItem as RvItemModel
import relay.StateHolder
import resources.ResourcesRepository
import rvmodels.TransactionType
import app.transactions.TransactionsPromptRvModel
import app.transactions.TransactionsSwitcherRvModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainSchedulers
import ui.tron.resources.ReferenceHandler

class TransactionNotificationsPm(
    private val settings: TransactionPushSettings,
    private val permissionChecker: ResourcesRepository,
    private val notificationRepository: TransactionPushSettings,
    private val systemPermissions: SystemPermissions,
    private val notificationStatus: DeviceGateway,
    private val analytics: AnalyticsHolderT
) : BasePresenter() {

    /**
     * The form its Dagger provider makes (app.wallet.inject.WalletInteractorProvider, as app.navigation.FragmentProvider fills it):
     * the screen's analytics and the push-token registration, whose gateways keep and send the setting ([PushTokenRegistrar.store]).
     */
    constructor(analytics: AnalyticsHolderT, resources: ResourcesRepository, registrar: PushTokenRegistrar, permissions: SystemPermissions, device: DeviceGateway) :
        this(registrar.store, resources, registrar.store, permissions, device, analytics)

    /**
     * Holds the enabledSubject subscription from the last onBind. Each onBind disposes it before
     * subscribing again, so a rebind does not leave two writers.
     */
    private var pendingSubscription: Disposable? = null

    /** Sends push_transactions_turn_on / _off for the switch's choice. */
    private val pushSwitchTracker = ReferenceHandler(1, analytics, AnalyticsHolderT::class.java, "trackPushTransactions", "trackPushTransactions(Z)V", 0, 1)

    /**
     * The pending delayed status read started by onResume; it is disposed and replaced whenever
     * onResume runs with observers.
     */
    private var pendingTimer: Disposable? = null

    /**
     * List rows: the permission prompt, then a switch that mirrors the stored enabled flag.
     */
    val transactionList = state<List<RvItemModel>>()

    val filterSubject = action<TransactionType>()

    /**
     * Latest NotificationAvailability. Its first argument is the permission result (true below
     * Android 13), and its second is the system-wide notifications setting.
     */
    val resultSubject = StateHolder.create<NotificationAvailability>()

    /**
     * Fed by the permission result in the fragment.
     */
    val enabledSubject = action<Boolean>()

    val loadingState = command<Unit>()

    /** Screens the settings' steps ask for (app.navigation.ConsumerFunction: the third notification choice opens the system's notification settings). */
    val navigator = command<app.action.Action>()

    /** The footer's button: asks for the notification permission (through loadingState). */
    val footerText = action<Unit>()

    override fun onCreate() {
        super.onCreate()
        // Tied to destroy rather than to binding, so footer clicks keep reaching loadingState
        // across rebinds.
        footerText.observable.subscribe { loadingState.accept(Unit) }.untilDestroy()
    }

    override fun onBind() {
        pendingSubscription?.dispose()
        pendingSubscription = enabledSubject.observable
            .filter { isEnabled -> !isEnabled || notificationStatus.areNotificationsEnabled() }
            .subscribeOnIoObservable()
            .observeOnMainObservable()
            .subscribe({ isEnabled -> notificationRepository.setEnabled(isEnabled) }, ItErrorIgnorer)
        // Each filter choice is reported as on or off (type == ENABLED) and then saved through
        // selectTransactionType. Any failure ends this chain silently.
        filterSubject.observable
            // The switch's choice is reported to analytics through the first commit's ReferenceHandler (mode 1).
            .doOnNext { type -> pushSwitchTracker(type == TransactionType.ENABLED) }
            .flatMapCompletable { type -> settings.selectTransactionType(type) }
            .observeOn(MainSchedulers.mainThread())
            .subscribe({}, ErrorIgnorer)
            .also { subscription -> disposables.add(subscription) }

        // Whenever the stored flag becomes true while POST_NOTIFICATIONS is not granted, the
        // handler asks the view for the permission.
        disposables.add(
            notificationRepository.observeEnabled()
                .filter { isEnabled ->
                    isEnabled && !systemPermissions.check(Manifest.permission.POST_NOTIFICATIONS)
                }
                .observeOnMainObservable()
                .subscribe(NotificationPermissionHandler(this), ErrorLogIgnorer)
        )

        // Rebuilds both rows on every change of the stored flag, although only the switch row
        // depends on it.
        val success = notificationRepository.observeEnabled().map { isEnabled ->
            listOf<RvItemModel>(
                TransactionsPromptRvModel(title = permissionChecker.getString(R.string.transactions_android_permission_title)),
                TransactionsSwitcherRvModel(
                    title = permissionChecker.getString(R.string.transactions_android_permission_switcher_title),
                    isEnabled = isEnabled
                )
            )
        }

        success
            .observeOnMainObservable()
            .subscribe({ items -> transactionList.accept(items) }, ExceptionIgnorer)
            .also { subscription -> disposables.add(subscription) }
    }

    override fun onResume() {
        // With observers, the status read waits 500 ms and is delivered on the main thread, and a
        // newer resume cancels a pending read. Without observers, the status is published at once.
        if (resultSubject.hasObservers()) {
            pendingTimer?.dispose()
            pendingTimer = Single.just(Unit)
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribeOnIoSingle()
                .observeOnMainSingle()
                .subscribe({
                    resultSubject.accept(
                        NotificationAvailability(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                systemPermissions.check(Manifest.permission.POST_NOTIFICATIONS)
                            } else true,
                            notificationStatus.areNotificationsEnabled()
                        )
                    )
                }, ErrorSwallower)
        } else {
            resultSubject.accept(
                NotificationAvailability(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            systemPermissions.check(Manifest.permission.POST_NOTIFICATIONS)
                        } else true,
                        notificationStatus.areNotificationsEnabled()
                )
            )
        }
    }

    private object ExceptionIgnorer : Consumer<Throwable> {
        override fun accept(error: Throwable) = Unit
    }

    private object ErrorSwallower : Consumer<Throwable> {
        override fun accept(it: Throwable) = Unit
    }
}
