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
import resources.ResourcesRepository
import app.ui.popup.ToastNotifier

/**
 * Drives the price alert screen in create mode: shows the asset with its current price; the button
 * creates an alert at the typed target price (push notifications on) and closes the screen.
 */
class PriceAlertPresenter(val priceHolder: NotificationRepository,
                          pendingState: PendingState,
                          val detailsBuilder: AssetDetailItemsBuilder,
                          val device: DeviceGateway,
                          resourcesProvider: ErrorMessageProvider,
                          toastsNotifier: ToastNotifier,
                          notifsRepository: ResourcesRepository,
                          notifAvailability: Navigator,
                          builderType: BuilderType) : PriceAlertBaseViewModel(
        pendingState, notifsRepository, device, toastsNotifier, resourcesProvider, notifAvailability, builderType) {

    override fun bindStreams() {
        super.bindStreams()
        runOnClick(detailsRelay.observable, addAlertSignal::accept) {
            pendingState.createPriceAlert(clickRelay.text.value, NotificationEntity(true))
        }
    }

    override fun observeState() {
        showRows(priceHolder, detailsBuilder)
    }
}
