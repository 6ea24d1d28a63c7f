/*
 * Adds a notification entity to NotificationAvailabilityModel, passing the availability both to
 * the parent constructor and as its overriding property.
 */
package alerts2

import app.alerts2.NotificationEntity
import app.notifications.NotificationAvailability

internal data class EditNotificationSettingsModel(
    override val notificationAvailability: NotificationAvailability,
    val notifications: NotificationEntity
) : NotificationAvailabilityModel(notificationAvailability)
