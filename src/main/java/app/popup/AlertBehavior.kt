package app.popup

/** What a popup does: closes, carries an action message, reports technical works, or asks for the PIN. */
enum class AlertBehavior {
    DISMISS,
    ACTION_MESSAGE,
    TECHNICAL_WORKS,
    CHECK_PIN
}
