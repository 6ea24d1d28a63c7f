package app.alerts

import app.alerts2.NotificationEntity
import app.alerts2.PriceAlertItemEntity
import app.domain.interactors.PendingState
import app.domain.interactors.editPriceAlertCoroutine

/** The price alert editor's interactor: its state and the backend's alerts (app.domain.interactors.PendingState). */
typealias PriceAlertsInteractor = PendingState

/** Saves the edited alert's [targetPrice] and [notifications] (app.browser.ResultAdapter's price step): PendingState.editPriceAlertCoroutine. */
suspend fun PriceAlertsInteractor.updateTargetPrice(targetPrice: String, notifications: NotificationEntity): PriceAlertItemEntity =
    editPriceAlertCoroutine(targetPrice, notifications)
