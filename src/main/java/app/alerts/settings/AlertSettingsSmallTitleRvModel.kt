/*
 * Small title row in the alert settings list. As a data class, its equality and its identity for
 * diffing both rest on the title alone.
 */
package app.alerts.settings

import app.alertsettings.AlertSettingsRvModel
import app.alertsettings.AlertSettingsViewType
import app.list.LoadingItemModel

data class AlertSettingsSmallTitleRvModel(
    val title: String,
) : AlertSettingsRvModel() {

    override val viewType get() = AlertSettingsViewType.SMALL_TITLE

    override fun areItemsTheSame(newItem: LoadingItemModel) =
        newItem is AlertSettingsSmallTitleRvModel &&
                title == newItem.title
}
