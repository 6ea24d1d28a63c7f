/*
 * Wraps a push action and turns it into a notification entity. A Chevron always gives an entity
 * built from false, and a Switcher gives one built from its isSwitched flag.
 */
package alerts2

import app.alerts2.NotificationEntity

data class NotificationModel(
    val push: NotificationPushAction
) {
    fun getNotificationState() : NotificationEntity {
        return when (push) {
            is NotificationPushAction.Chevron -> NotificationEntity(false)
            is NotificationPushAction.Switcher -> NotificationEntity(push.isSwitched)
        }
    }
}
