package app.valvonor

/**
 * Defaults describe an anonymous, unauthorized user with pushes and alerts off.
 */
data class ValvoNorParams(
    val identifier: String = "",
    val isAuthorized: Boolean = false,
    val isPushTransactionsEnabled: Boolean = false,
    val isAlertsAdded: Boolean = false,
)
