package alerts2

import app.notifications.NotificationAvailability

/**
 * Open so data-class subclasses can override the property.
 */
internal open class NotificationAvailabilityModel constructor(open val notificationAvailability: NotificationAvailability) {
    /** The availability under the name the settings steps read it by (app.navigation.ConsumerFunction kind 4). */
    val availability: NotificationAvailability get() = notificationAvailability

    /** The two flags as a pair, permission first, as the alert editor reads them (app.cylevan.RequestDispatcher kind 5). */
    fun selection(): Pair<Boolean, Boolean> = notificationAvailability.permissionIsGranted to notificationAvailability.channelAvailability
}
