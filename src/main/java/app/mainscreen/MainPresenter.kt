package app.mainscreen

import android.Manifest
import app.analytics.AssetClickTracker
import app.api3.PreferencesStore
import app.base.BasePresenter
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.dalnelia.HomeItemIdentifier
import app.domain.interactors.WalletViewState
import app.bundle.formatSigned
import app.cylevan.ActionMapper
import app.errors3.ErrorMessageProvider
import app.event.DialogEvent
import app.event.UiEvent
import app.domain.interactors.Resource
import app.models.MainWalletsModel
import app.transfer.items.ActionEventB
import androidx.core.graphics.Insets
import common.Optional
import app.models.MainImageStateModel
import app.models.MainScreenState
import app.storage.SettingsStore
import app.wallet.balance.GetAllWalletsUseCase
import app.wallet.balance.WalletsInteractor
import app.wallet.sync.SyncManager
import app.wallet10.Wallet
import io.noone.androidwallet.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import common.PermissionChecker
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import selector.AssetSelectorContract
import resources.ResourcesRepository
import timber.log.Timber
import java.math.BigDecimal

/**
 * The Wallet tab's presentation model: the wallets of every chain with their balances and the total
 * fiat balance, shown or hidden by the eye button (a stored setting, so the choice outlives the
 * screen), and pull-to-refresh, which syncs the wallets shown; how each sync run ends is told by
 * SyncStateHandler. What the tab opens goes out on uiEvents; a tapped wallet row goes to the first
 * commit's WalletConsumer (the wallet's details).
 */
class MainPresenter(
    private val getAllWalletsUseCase: GetAllWalletsUseCase,
    val settingsStore: SettingsStore,
    val syncManager: SyncManager,
    val resourcesRepository: ResourcesRepository,
    val errorHandler: ErrorMessageProvider,
    val notificationSettings: PreferencesStore,
    private val permissions: PermissionChecker,
    val walletsInteractor: WalletsInteractor,
    /** The wallet router the header's wallet button hands up (OnWalletsClick): app.text.RepositoryFactory kind 0's. */
    val wpRouterProvider: session.StoreSource,
) : BasePresenter() {

    /** The tab's content; it has no value until every chain has reported its wallets. */
    val screenState = state<MainScreenState>()

    /** True from a pull-to-refresh until its sync run ends. */
    val refreshingState = state(false)

    /** Whether the screen's content shows (app.cylevan.RequestDispatcher kind 7 hides it while its flag is set). */
    val contentVisible = state(true)

    val eyeClicks = action<Unit>()

    /** The header's wallet button: the first commit's OnWalletsClick posts DialogEvent.ShowRouterEvent. */
    val walletClicks = action<Unit>()

    val refreshClicks = action<Unit>()

    /** Whether the list is at its top, reported by the screen after each scroll. */
    val scrolledToTop = action<Boolean>()

    /** Short notes at the foot of the tab (a sync that failed for some wallets, missing rates). */
    val snackbarCommand = command<String>()

    /** Errors that stop a sync, shown in a dialog. */
    val dialogState = command<String>()

    /** Ends the refresh indicator (SyncStateHandler fires it when a sync run is over). */
    val hideLoadingEvent = Consumer<Unit> { refreshingState.accept(false) }

    val feedbackWidgetCommand = command<String>()

    /** Messages the screen hands up to the navigation while it is shown. */
    val dialogCommand = command<UiEvent>()

    /** A tapped wallet row of the list; WalletConsumer handles it. */
    val walletSelections = action<Wallet>()

    /** The wallet last chosen on the tab (WalletConsumer keeps it here for the wallet's details). */
    val walletViewState = WalletViewState()

    /** Where WalletConsumer posts; each message goes up to the navigation through dialogCommand. */
    val eventRelay = action<UiEvent>()

    /** The same relay under the name the tab's card clicks (HomeItemClickHandler) post to. */
    val actions: Consumer<UiEvent> get() = eventRelay.consumer

    /** The header's inbox button; the first commit's ClickInboxConsumer opens the inbox on its notifications tab. */
    val notificationsClicks = action<Unit>()

    /** Whether push notifications may show; the answer to the notification permission prompt updates it (app.wallet.AmountPolicy kind 9). */
    val notificationAvailability: com.jakewharton.rxrelay3.BehaviorRelay<app.notifications.NotificationAvailability> =
        com.jakewharton.rxrelay3.BehaviorRelay.create()

    /** The screens the tab asks to open (the notification settings after the prompt). */
    val events: com.jakewharton.rxrelay3.PublishRelay<app.action.Action> = com.jakewharton.rxrelay3.PublishRelay.create()

    /** A tapped card of the tab that is not a wallet (the add card); HomeItemClickHandler handles it. */
    val homeItemClicks = action<HomeItemIdentifier>()

    /** Asks the screen to request the notification permission (PermissionResultConsumer fires it). */
    val notificationPermissionRequest = command<Unit>()

    /** The same relay under the name the first commit's click consumers (OnSendClick, OnReceiveClick ...) post to. */
    val uiEventsRelay: Consumer<UiEvent> get() = eventRelay.consumer

    /** The analytics of the main screen's clicks (ClickInboxConsumer, ClickBackupConsumer ...). */
    val analyticsHelper: PriceAlertAnalyticsTracker get() = walletsInteractor.tracker as PriceAlertAnalyticsTracker

    /** The holder of the screen's tracker, under the name app.home.MultiActionFunction reads it by (analytics.tracker). */
    val analytics get() = walletsInteractor

    /** The analytics of a tapped transaction (TransactionClickHandler). */
    val analyticsTracker: AssetClickTracker get() = AssetClickTracker(analyticsHelper)

    /** Receive with no wallet chosen: the asset selector to open, in receive mode (OnReceiveClick). */
    val navigationState = command<AssetSelectorContract.Caller>()

    /** The wallets' balances that OnVisibilityChanged reloads. */
    val walletChangesSource: GetAllWalletsUseCase get() = getAllWalletsUseCase

    /** The tab's content for [wallets] with the stored balance visibility (OnVisibilityChanged). */
    fun dispatchEvent(wallets: List<Wallet>): MainScreenState = toScreenState(wallets, settingsStore.isBalanceVisible())

    /** Where OnVisibilityChanged hands the reloaded content. */
    val balanceDispatcher: Consumer<MainScreenState> get() = screenState.consumer

    fun fireCommand(command: Command<Unit>) = command.accept(Unit)

    // The words the first commit's app.mainscreen.MainFragment binds the tab's views to.

    /** The window's top inset, which the screen pads its header by. */
    val insetsState = state<Insets>()

    /** Short notes the screen shows as toasts (the notes at the foot of the tab). */
    val toastState: Command<String> get() = snackbarCommand

    /** The list content of the fragment's adapter; nothing in this build produces the card rows yet. */
    val contentState = state<MainWalletsModel>()

    /** True while a refresh runs. */
    val loadingState get() = refreshingState

    /** The balance eye button. */
    val balanceButtonClicks get() = eyeClicks

    /** A tap on the total balance (app.ui.AnalyticsClickListener kind 1): the same show/hide as [balanceButtonClicks]. */
    @JvmField val priceBinding = eyeClicks

    /** A tapped card of the tab (the detected assets card ...). */
    val sectionClicks get() = homeItemClicks

    val sendClicks = action<Unit>()
    val receiveClicks = action<Unit>()
    val scanClicks = action<Unit>()
    val addAssetClicks = action<Unit>()
    val settingsClicks = action<Unit>()
    val buyClicks = action<Unit>()
    val historyClicks = action<Unit>()
    val swapClicks = action<Unit>()
    /** The backup popup's taps (MainFragment.onActionClick): the first commit's ClickBackupConsumer opens the backup. */
    val backupClicks = action<Unit>()
    /** The header's statistics button: the first commit's app.cylevan.ActionMapper kind 3 (OnStatisticsClick) posts UiEvent.StatisticClick. */
    val statisticsClicks = action<Unit> { ActionMapper(this@MainPresenter, 3)(this) as Observable<*> }

    /** The cards in the order the user dragged them to (empty: the order was reset). */
    val orderChanges = action<List<ActionEventB>>()

    /** Whether transaction notifications are switched on (read with the answer to the permission request, app.navigation.ConsumerFunction kind 8). */
    val notificationStateRelay: Observable<Boolean> get() = Observable.wrap(notificationSettings.observeTransactionNotifications())

    /** Pull-to-refresh: syncs the wallets shown. */
    fun updateAssets() = refreshClicks.consumer.accept(Unit)

    /** The wallet last chosen on the tab, if any (send and receive start from it). */
    private fun selectedWallet(): Optional<Wallet> =
        Optional((walletViewState.walletState.value as? Resource.Data<*>)?.data as? Wallet)

    override fun onCreate() {
        Observable.combineLatest(
            getAllWalletsUseCase.observeBalances().toObservable(),
            Observable.wrap(settingsStore.balanceVisibleFlow()),
            ::toScreenState
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(screenState.consumer, Timber::e)
            .untilDestroy()

        eyeClicks.observable
            .subscribe { settingsStore.setBalanceVisible(!settingsStore.isBalanceVisible()) }
            .untilDestroy()

        refreshClicks.observable
            .doOnNext { refreshingState.accept(true) }
            .map { screenState.valueOrNull?.wallets.orEmpty() }
            .subscribe(WalletFilterHandler(this), Timber::e)
            .untilDestroy()

        walletSelections.observable
            .subscribe(WalletConsumer(this), Timber::e)
            .untilDestroy()

        notificationsClicks.observable
            .subscribe(ClickInboxConsumer<Unit>(this), Timber::e)
            .untilDestroy()

        homeItemClicks.observable
            .subscribe(HomeItemClickHandler<HomeItemIdentifier>(this), Timber::e)
            .untilDestroy()

        eventRelay.observable
            .subscribe(dialogCommand.consumer)
            .untilDestroy()

        sendClicks.observable.map { selectedWallet() }.subscribe(OnSendClick(this), Timber::e).untilDestroy()
        receiveClicks.observable.map { selectedWallet() }.subscribe(OnReceiveClick(this), Timber::e).untilDestroy()
        scanClicks.observable.map { DialogEvent.ShowQrScanScreen }.subscribe(eventRelay.consumer).untilDestroy()
        addAssetClicks.observable.map { UiEvent.AddWallets }.subscribe(eventRelay.consumer).untilDestroy()
        settingsClicks.observable.subscribe(ClickAccountConsumer<Unit>(this), Timber::e).untilDestroy()
        backupClicks.observable.subscribe(ClickBackupConsumer<Unit>(this), Timber::e).untilDestroy()
        walletClicks.observable.subscribe(OnWalletsClick(this), Timber::e).untilDestroy()

        syncManager.syncEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SyncStateHandler(this), Timber::e)
            .untilDestroy()

        // Transaction pushes are on but the app may not post notifications: the permission is asked for (API 33+).
        Observable.wrap(notificationSettings.observeTransactionNotifications()).firstElement()
            .map { enabled -> enabled && !permissions.check(Manifest.permission.POST_NOTIFICATIONS) }
            .subscribe(PermissionResultConsumer<Unit>(this), Timber::e)
            .untilDestroy()
    }

    /** Redraws the tab's content with the stored settings [prefs] (app.garralin.UiUpdateFunction kind 4). */
    fun render(prefs: app.settings.AppPreferences) =
        screenState.accept(toScreenState(screenState.valueOrNull?.wallets.orEmpty(), prefs.isBalanceVisible))

    private fun toScreenState(wallets: List<Wallet>, isBalanceVisible: Boolean): MainScreenState {
        val total = wallets.fold(BigDecimal.ZERO) { sum, wallet -> sum + wallet.fiatBalance }
        val symbol = wallets.firstOrNull()?.fiatSymbol ?: "$"
        // The total as the first commit's total balance wrote it (app/wallet/balance/FiatBalanceDisplay): separators, no trailing zeros.
        val totalText = if (isBalanceVisible) symbol + formatSigned(total, false, 7)
        else resourcesRepository.getString(R.string.main_feed_hidden_amount)
        val eyeIcon = if (isBalanceVisible) R.drawable.ic_visibility else R.drawable.ic_visibility_off
        return MainScreenState(
            wallets = wallets,
            totalBalance = totalText,
            isBalanceVisible = isBalanceVisible,
            balanceVisibilityOn = MainImageStateModel(true, eyeIcon),
        )
    }

    /** The tab's wallets as they are now (app.navigation.ActionHandler kind 13 puts them in a new order). */
    val resourceProvider: () -> io.reactivex.rxjava3.core.Single<List<Wallet>> = { getAllWalletsUseCase.observeBalances().firstOrError() }

    /** The stored wallets, read by id (kind 13: the new order's wallets). */
    val walletsStore: WalletsInteractor get() = walletsInteractor
}
