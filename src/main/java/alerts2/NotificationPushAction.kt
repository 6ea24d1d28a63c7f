/*
 * Two shapes of push action: a Switcher that holds an on flag, or a Chevron whose error flag
 * defaults to false.
 */
package alerts2

sealed class NotificationPushAction {
    data class Switcher(
        val actionNaming: String,
        val isSwitched: Boolean
    ) : NotificationPushAction()
    data class Chevron(
        val actionNaming: String,
        val showError: Boolean = false
    ) : NotificationPushAction()
}
