package app.settings

/** What a settings row does: opens a screen, or switches an option. */
sealed class SettingsAction {
    object Navigate : SettingsAction()

    data class Toggle(val actionNaming: String, val checked: Boolean) : SettingsAction()
}
