package app.domain.interactors

import app.alerts2.PriceAlertItemEntity

suspend fun PriceAlertInteractor.deletePriceAlert(): PriceAlertItemEntity {
    val result = repository.deleteAlert(
        holder.element!!.id
    )
    // Refresh runs only after a successful delete.
    repository.refreshAlerts()
    return result
}
