package presentation

import app.notifications.AlertMessageFullScreenItem
import io.noone.androidwallet.R
import resources.ResourcesRepository

/**
 * The rows of an asset's alert list besides the alerts: the message shown while it has none.
 */
class PriceAlertUiListMapper(resources: ResourcesRepository) {
    val messageItem = AlertMessageFullScreenItem(resources.getString(R.string.alerts_empty_title), resources.getString(R.string.alerts_empty_message))
}
