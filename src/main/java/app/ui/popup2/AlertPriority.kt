package app.ui.popup2

/**
 * How urgent a popup is. A popup is not shown over one of a higher level; ACTION popups are always
 * shown.
 */
enum class AlertPriority(val level: Int) {
    LOW(0),
    MIDDLE(1),
    HIGH(2),
    ACTION(3)
}
