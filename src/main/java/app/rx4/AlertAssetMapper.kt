/*
 * Combines notification availability with a price alert into the model for editing notification
 * settings, carrying over the alert's own notifications.
 */
package app.rx4

import alerts2.EditNotificationSettingsModel
import app.alerts2.PriceAlertItemEntity
import app.common.Optional
import app.notifications.NotificationAvailability
import io.reactivex.rxjava3.functions.BiFunction

internal object AlertAssetMapper : BiFunction<NotificationAvailability, Optional<PriceAlertItemEntity>, EditNotificationSettingsModel> {

    override fun apply(availability: NotificationAvailability, alert: Optional<PriceAlertItemEntity>): EditNotificationSettingsModel {
        val item = alert.value
        // If alert.value is null, the !! throws NullPointerException.
        return EditNotificationSettingsModel(notificationAvailability = availability, notifications = item!!.notifications)
    }
}
