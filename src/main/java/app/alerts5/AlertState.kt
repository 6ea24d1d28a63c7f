package app.alerts5

import app.list.Typed
import app.notifications.NotificationChannelState

/**
 * The notification rows at the top of the alert list, which carry no data of their own: the
 * channel title ([NotificationChannelState], bound by AlertsAdapter's title holder) and the
 * permission text (NotificationPermissionState, bound by its text holder).
 */
abstract class AlertState : AlertItem(0) {
    override val content: Typed
        get() = if (this is NotificationChannelState) AlertItemType.TITLE else AlertItemType.TEXT
}
