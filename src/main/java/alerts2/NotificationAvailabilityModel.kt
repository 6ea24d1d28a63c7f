package alerts2

import app.notifications.NotificationAvailability

/**
 * Open so data-class subclasses can override the property.
 */
internal open class NotificationAvailabilityModel constructor(open val notificationAvailability: NotificationAvailability)
