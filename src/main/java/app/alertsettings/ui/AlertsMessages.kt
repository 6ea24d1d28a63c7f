/*
 * Builds the fixed small-title rows for the alert list from string resources, and gives two static
 * checks that sort a ConfigState into having items or being empty.
 */
package app.alertsettings.ui

import app.alerts.settings.AlertSettingsSmallTitleRvModel
import app.resources.ResourcesRepository
import common.ConfigState
import io.noone.androidwallet.R

class AlertsMessages(val resourcesRepository: ResourcesRepository) {

    val emptyMessage = AlertSettingsSmallTitleRvModel(resourcesRepository.getString(R.string.alert_settings_message_empty))
    val errorMessage = AlertSettingsSmallTitleRvModel(resourcesRepository.getString(R.string.alert_settings_message_error))
    /** The titles of the alert list's two sections. */
    val priceAlertsTitle = AlertSettingsSmallTitleRvModel(resourcesRepository.getString(R.string.price_alerts))
    val balanceAlertsTitle = AlertSettingsSmallTitleRvModel(resourcesRepository.getString(R.string.balance_alerts))

    companion object {
        @JvmStatic
        fun hasItems(state: ConfigState<*>): Boolean {
            // True only for SwapReady whose data is a non-empty list; data must be a List or null,
            // or the cast throws, and null data yields false.
            return ((state as? ConfigState.SwapReady<*>)?.data as List<*>?)?.isNotEmpty() == true
        }

        @JvmStatic
        fun isEmptyState(state: ConfigState<*>): Boolean {
            // SwapIdle also counts as empty, while SwapReady with null data is neither empty nor
            // has items.
            return ((state as? ConfigState.SwapReady<*>)?.data as List<*>?)?.isEmpty() == true ||
                   (state is ConfigState.SwapIdle)
        }
    }
}
