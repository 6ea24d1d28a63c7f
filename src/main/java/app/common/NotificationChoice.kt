package app.common

/**
 * The user's answer to the notification permission prompt, in the order the transaction
 * notifications screen branches on: granted, denied, or open the system's permission settings.
 */
enum class NotificationChoice {
    GRANTED,
    DENIED,
    OPEN_SETTINGS
}
