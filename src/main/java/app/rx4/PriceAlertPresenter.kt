package app.rx4

import alerts.PriceAlertBuilderType as BuilderType
import app.alerts2.NotificationEntity
import app.api3.NotificationRepository
import app.assets2.AssetDetailItemsBuilder
import app.device.DeviceGateway
import app.domain.interactors.PendingState
import app.domain.interactors.createPriceAlert
import app.errors3.ErrorMessageProvider
import common.PermissionChecker as Navigator
import app.resources.ResourcesRepository
import app.ui.popup.ToastNotifier
import app.analytics.AmountCallback
import app.bundle.observeOnMain
import timber.log.Timber
import app.fiat.FiatCurrencyGateway
import app.presentation.OfflineStatusMapper
import app.router.PriceAlertRouter
import app.settings.PriceAlertSettings
import app.status.NetworkStatusProvider
import io.noone.androidwallet.App

/**
 * Drives the price alert screen in create mode: shows the asset with its current price; the button
 * creates an alert at the typed target price (push notifications on) and closes the screen.
 */
class PriceAlertPresenter(val analytics: AmountCallback,
                          val priceHolder: NotificationRepository,
                          pendingState: PendingState,
                          val detailsBuilder: AssetDetailItemsBuilder,
                          val device: DeviceGateway,
                          resourcesProvider: ErrorMessageProvider,
                          toastsNotifier: ToastNotifier,
                          notifsRepository: ResourcesRepository,
                          notifAvailability: Navigator,
                          builderType: BuilderType) : PriceAlertBaseViewModel(
        pendingState, notifsRepository, device, toastsNotifier, resourcesProvider, notifAvailability, builderType) {

    /**
     * The form app.pricealert.PriceAlertScreenFactory calls: the router, fiat gateway, offline mapper, network status and
     * settings have no counterpart here; the prices come from the root component's price gateway, as PriceAlertFragment takes them.
     */
    constructor(analytics: AmountCallback, router: PriceAlertRouter, fiatCurrencyGateway: FiatCurrencyGateway,
                detailsBuilder: AssetDetailItemsBuilder, pendingState: PendingState, offlineStatusMapper: OfflineStatusMapper,
                networkStatusProvider: NetworkStatusProvider, device: DeviceGateway, settings: PriceAlertSettings,
                resourcesProvider: ErrorMessageProvider, toastsNotifier: ToastNotifier, notifsRepository: ResourcesRepository,
                notifAvailability: Navigator, builderType: BuilderType) : this(analytics, App.appComponent.priceGatewayProvider.get(),
        pendingState, detailsBuilder, device, resourcesProvider, toastsNotifier, notifsRepository, notifAvailability, builderType)

    override fun bindStreams() {
        super.bindStreams()
        // A created alert is logged (LogAlertFunction), then AlertResultHandler hands the outcome on.
        clickResults(detailsRelay.observable, loadingRelay::accept) {
            pendingState.createPriceAlert(clickRelay.text.value, NotificationEntity(true))
        }.wrapActionStream(LogAlertFunction(analytics))
            .observeOnMain()
            .subscribe(AlertResultHandler(this), Timber::e)
            .untilDestroy()
    }

    override fun observeState() {
        showRows(priceHolder, detailsBuilder)
    }
}
