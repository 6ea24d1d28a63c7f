package app.domain.interactors

import app.alerts2.NotificationEntity

/**
 * Edits the alert under the current holder's id, then reloads local alerts so they reflect the
 * edit; throws if the holder has no state.
 */
suspend fun PriceAlertObjectList.editPriceAlertCoroutine(id: String, entity: NotificationEntity): PriceAlertModalAction {
    val action =profileRepository.editAlert(itemHolder.getState()!!.id,id,entity)
    // Runs only after editAlert returns, so the refresh sees the edited alert.
    profileRepository.refreshLocalAlerts()
    return action
}
