/*
 * Passes a NotificationMapper along as a single injectable dependency.
 */
package notification.mapper

import notifications.NotificationMapper
import app.di2.CryptoUtils

class NotificationMapperHolder(
    val notificationMapper: NotificationMapper,
    dateTimeMapper: CryptoUtils,
)
