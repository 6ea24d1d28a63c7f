package app.backup

/**
 * A yes/no state read from the credentials (wallet backed up, PIN enabled, biometrics enabled),
 * wrapped so streams can carry it: [value] is the state.
 */
data class BackupStatus(val value: Boolean)
