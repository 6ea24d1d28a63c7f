package app.notifications

import androidx.annotation.StringRes
import io.noone.androidwallet.R

/**
 * The rows of the notification settings screen (app.ui.notifications.NotificationSettingsFragment): the
 * transaction pushes and the price/balance alerts; each opens its own settings screen (ResultConsumer).
 */
enum class SettingsItem(@StringRes val titleRes: Int) {
    Transactions(R.string.notification_settings_transactions),
    Alerts(R.string.notification_settings_alerts),
}
