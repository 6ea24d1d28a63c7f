package app.navigation

import ui.fragment.Message

/** Asks the screen to open the system settings [type] names, with [payload] when the step has one (app.browser.PermissionViewModel). */
data class FeatureAction(val type: FeatureType, val payload: Any?) : Message
