package app.action

/** What an [Action] asks the screen to open (app.navigation.ConsumerFunction: the system's notification permission settings). */
enum class Category {
    OPEN_NOTIFICATIONS_SETTINGS_PERMISSION,
}
