package app.main.rx

/** The success state the PIN check screen shows after a right PIN: after importing a backup, or any other. */
sealed class BalanceAlertState {
    data object BackupImport : BalanceAlertState()
    data object Regular : BalanceAlertState()

    /** The PIN screen's label shown (app.navigation.AlertsActionDispatcher kind 3 grows it in). */
    data object Visible : BalanceAlertState()

    /** The PIN screen's label hidden. */
    data object Hidden : BalanceAlertState()
}
