package inbox

/** The alert lists a deep link or an inbox item opens. */
enum class Operation {
    BALANCE_ALERTS,
    CURRENCY_ALERTS,
    NOTIFICATIONS,
}
