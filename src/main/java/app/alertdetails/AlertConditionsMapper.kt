package app.alertdetails

import app.alerts.AlertSettings
import app.list.LoadingItemModel

/** The rows of an alert's conditions, from its settings. */
fun interface AlertConditionsMapper {
    fun map(settings: AlertSettings): List<LoadingItemModel>
}
