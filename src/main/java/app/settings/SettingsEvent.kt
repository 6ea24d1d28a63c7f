package app.settings

import app.event.UiEvent

/**
 * The security screen's events under the name its row clicks post them by (app.browser.ActionClickListener kind 1):
 * the screen's own UiEvent objects, which app.settings.security.SecurityRowScreens opens.
 */
object SettingsEvent {
    /** The daily limit row: opens the limits screen. */
    val LimitsSettingsClick: UiEvent get() = UiEvent.LimitsSettingsClick
}
