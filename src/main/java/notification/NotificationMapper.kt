package notification

import app.alerts2.NotificationEntity
import app.model4.NotificationsResponseModel

/**
 * Maps the notification channels of an alert as the backend sends them to the app's entity.
 */
class NotificationMapper {
    fun toNotificationEntity(model: NotificationsResponseModel): NotificationEntity = NotificationEntity(push = model.push)
}
