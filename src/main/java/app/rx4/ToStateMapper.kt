/*
 * Wraps a NotificationAvailability in a NotificationAvailabilityModel. The mapper holds no state,
 * so one shared INSTANCE serves every use.
 */
package app.rx4

import alerts2.NotificationAvailabilityModel
import app.notifications.NotificationAvailability
import io.reactivex.rxjava3.functions.Function

internal class ToStateMapper : Function<NotificationAvailability, NotificationAvailabilityModel> {

    override fun apply(it: NotificationAvailability) = NotificationAvailabilityModel(it)

    companion object {
        val INSTANCE = ToStateMapper()
    }
}
