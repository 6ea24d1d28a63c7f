package app.settings

/** A switch row's state: shown, enabled, on. */
data class ToggleState(val visible: Boolean, val enabled: Boolean, val checked: Boolean)
