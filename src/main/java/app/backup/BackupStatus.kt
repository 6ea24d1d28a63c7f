package app.backup

/**
 * A yes/no state read from the credentials (wallet backed up, PIN enabled, biometrics enabled),
 * wrapped so streams can carry it: [value] is the state.
 */
data class BackupStatus(val value: Boolean) {
    /** The state, under the name the main list and the settings rows read the wallet's backup by (app.bits.WalletViewMapper). */
    val isBackedUp: Boolean get() = value
}
