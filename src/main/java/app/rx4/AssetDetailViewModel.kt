package app.rx4

import alerts.PriceAlertBuilderType as AlertsCache
import app.analytics.AmountCallback
import app.api3.NotificationRepository
import app.assets2.AssetDetailItemsBuilder
import app.device.DeviceGateway
import app.domain.interactors.PendingState as PricingSource
import app.domain.interactors.deletePriceAlert
import app.domain.interactors.editPriceAlertCoroutine
import app.errors3.ErrorMessageProvider
import common.PermissionChecker as EvmRepository
import app.resources.ResourcesRepository
import app.ui.popup.ToastNotifier
import me.dmdev.rxpm.action
import me.dmdev.rxpm.state
import app.bundle.observeOnMain
import timber.log.Timber
import app.presentation.OfflineStatusMapper
import app.router.PriceAlertRouter
import app.settings.PriceAlertSettings
import app.status.NetworkStatusProvider
import io.noone.androidwallet.App

/**
 * Drives the price alert screen in edit mode: shows the alert's asset with its current price and
 * the alert's target price; the button saves the typed target price, the delete icon deletes the
 * alert; either closes the screen when done.
 */
class AssetDetailViewModel(
    val priceTargetUseCase: AmountCallback,
    val assetSource: PricingSource,
    val priceFormatter: AssetDetailItemsBuilder,
    val priceGatewayHolder: NotificationRepository,
    analyticsTracker: DeviceGateway,
    toastNotifier: ToastNotifier,
    errorMessageProvider: ErrorMessageProvider,
    resourcesRepository: ResourcesRepository,
    statusRepository: EvmRepository,
    alertsCache: AlertsCache,
) : PriceAlertBaseViewModel(assetSource, resourcesRepository, analyticsTracker, toastNotifier, errorMessageProvider, statusRepository, alertsCache) {

    /**
     * The form app.pricealert.PriceAlertScreenFactory calls: the router, network status, settings and offline mapper have
     * no counterpart here; the prices come from the root component's price gateway, as PriceAlertFragment takes them.
     */
    constructor(priceTargetUseCase: AmountCallback, router: PriceAlertRouter, assetSource: PricingSource,
                networkStatusProvider: NetworkStatusProvider, analyticsTracker: DeviceGateway, settings: PriceAlertSettings,
                offlineStatusMapper: OfflineStatusMapper, priceFormatter: AssetDetailItemsBuilder, toastNotifier: ToastNotifier,
                errorMessageProvider: ErrorMessageProvider, resourcesRepository: ResourcesRepository, statusRepository: EvmRepository,
                alertsCache: AlertsCache) : this(priceTargetUseCase, assetSource, priceFormatter, App.appComponent.priceGatewayProvider.get(),
        analyticsTracker, toastNotifier, errorMessageProvider, resourcesRepository, statusRepository, alertsCache)

    /** Delete taps. */
    val alertBinding = action<Unit>()

    /** The alert's asset, which the change events name. */
    val assetParams get() = assetSource.crypto
    val events get() = uiEvents
    /** The save's loader (the button's), and the delete's. */
    val progress get() = addAlertSignal
    val savingState get() = addAlertSignal
    val loadingState get() = loadingRelay
    /** The running load and the one queued after it; both are cancelled before a reset (app.wallet.litecoin.LitecoinActionHandler kind 13). */
    var currentTask: io.reactivex.rxjava3.disposables.Disposable? = null
    var pendingTask: io.reactivex.rxjava3.disposables.Disposable? = null
    /** The target price input: its typed [FilterState.query], set through [FilterState.selectedAsset] (MultiplexHandler kind 16). */
    val filterState = FilterState()
    inner class FilterState {
        val query get() = clickRelay.text
        val selectedAsset = io.reactivex.rxjava3.functions.Consumer<String> { clickRelay.text.accept(it) }
    }
    /** Takes the alert's rows. */
    val alerts = io.reactivex.rxjava3.functions.Consumer<List<app.list.LoadingItemModel>> { itemsState.accept(it) }
    /** Set when the screen's state is reset. */
    val resetState = state<Boolean>()
    /** Turns the alert's notification setting into the rows listed under the input (app.balance2.CardanoRatesMapper's price-alert step). */
    val settingsStore = app.presentation.InboxNotificationMapper(resourcesRepository)
    /** The typed target price as that step reads it: the price the rows' input shows, as [showRows] hands it to the items builder. */
    val preferences = Preferences()
    inner class Preferences {
        val selectedCurrency = io.reactivex.rxjava3.functions.Supplier<String?> { clickRelay.text.value }
    }

    override fun bindStreams() {
        super.bindStreams()
        val alert = requireNotNull(assetSource.item.value)
        // The typed target price replaces the alert's; its notifications stay as they are. A saved one is logged
        // (TargetPriceHandler), then SaveResultConsumer and DeleteResultConsumer hand the outcome on.
        clickResults(detailsRelay.observable, addAlertSignal::accept) {
            assetSource.editPriceAlertCoroutine(clickRelay.text.value, alert.notifications)
        }.wrapActionStream(TargetPriceHandler(this))
            .observeOnMain()
            .subscribe(SaveResultConsumer(this), Timber::e)
            .untilDestroy()
        clickResults(alertBinding.observable, loadingRelay::accept) { assetSource.deletePriceAlert() }
            .observeOnMain()
            .subscribe(DeleteResultConsumer(this), Timber::e)
            .untilDestroy()
    }

    override fun observeState() {
        showRows(priceGatewayHolder, priceFormatter)
    }
}
