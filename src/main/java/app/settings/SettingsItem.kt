package app.settings

/** A settings row: its action. */
data class SettingsItem(val action: SettingsAction)
