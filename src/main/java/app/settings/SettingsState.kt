package app.settings

import app.alerts2.LockOption

/**
 * What the settings screen shows about the account (app.core.DispatchFunction kind 4): the kind of
 * account, read by its position (0, 6 and 7 may log out), and how the app is locked.
 */
data class SettingsState(val accountType: Enum<*>, val authMethod: LockOption)
