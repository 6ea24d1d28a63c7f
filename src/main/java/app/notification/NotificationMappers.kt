/*
 * Bundles a NotificationMapper with a CryptoUtils value so both are passed around as one object.
 */
package app.notification

import app.di2.CryptoUtils
import app.notification.mapping.NotificationMapper

class NotificationMappers(
    val notificationMapper: NotificationMapper,
    val dateTimeMapper: CryptoUtils
)
