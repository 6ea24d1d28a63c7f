/*
 * Pairs a notification-settings event with two flags: hideKeyboard (default true) and whether to
 * request notification permission.
 */
package alerts2

import app.event.UiEvent

data class ChevronActionModel(
    val navigationMessage: UiEvent.OpenAppNotificationSettings,
    val hideKeyboard: Boolean = true,
    val needSendNotificationPermissionRequest: Boolean
)
