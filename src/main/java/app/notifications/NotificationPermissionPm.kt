package app.notifications

import app.base.BasePresenter
import app.common.NotificationChoice
import me.dmdev.rxpm.command

/** The model of a screen that asks for the notification permission: the user's answer goes out on [permissionResult]. */
open class NotificationPermissionPm : BasePresenter() {
    val permissionResult = command<NotificationChoice>()
}
