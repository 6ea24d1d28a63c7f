/*
 * Requests to open dialogs or screens, sent as UI events. ShowRouterEvent is a plain class, so its
 * instances compare by identity.
 */
package app.event

import t3.Router

sealed class DialogEvent : UiEvent() {
    data object ShowQrScanScreen : DialogEvent()

    data object ShowConfirmDialog : DialogEvent()

    data class ShowOnboardingScreen(val confirm: Boolean = true) : DialogEvent()

    class ShowRouterEvent(val router: Router) : DialogEvent()
}
