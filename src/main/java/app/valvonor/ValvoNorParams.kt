package app.valvonor

/**
 * Defaults describe an anonymous, unauthorized user with pushes and alerts off.
 */
data class ValvoNorParams(
    val identifier: String = "",
    val isAuthorized: Boolean = false,
    val isPushTransactionsEnabled: Boolean = false,
    val isAlertsAdded: Boolean = false,
) {
    /** [identifier] under the name app.exchange.CallbackDispatcher kind 6 compares it by. */
    val userId: String get() = identifier
}
