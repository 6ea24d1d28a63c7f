package app.models

/**
 * Who asks the PIN check screen (app.main.rx.CheckPinFragment) for the PIN: one per [AuthDestination], in the
 * order of CheckPinFragment's ordinal mapping (its "caller_type" argument holds the ordinal).
 */
enum class CallerType {
    CHANGE_PIN, BACKUP, LOGOUT, UNLOCK_SCREEN, BACKUP_CREATE, BACKUP_IMPORT, AUTHORIZATION, AUTHORIZE_SEND,
    CHANGE_PIN_REFRESH_BACKUP, UNLOCK_DIALOG;

    companion object {
        @JvmStatic
        fun from(destination: AuthDestination): CallerType = when (destination) {
            is AuthDestination.ChangePin -> CHANGE_PIN
            is AuthDestination.Backup -> BACKUP
            is AuthDestination.Logout -> LOGOUT
            is AuthDestination.UnlockScreen -> UNLOCK_SCREEN
            is AuthDestination.BackupCreate -> BACKUP_CREATE
            is AuthDestination.BackupImport -> BACKUP_IMPORT
            is AuthDestination.Authorization -> AUTHORIZATION
            is AuthDestination.AuthorizeSend -> AUTHORIZE_SEND
            is AuthDestination.ChangePinRefreshBackup -> CHANGE_PIN_REFRESH_BACKUP
            is AuthDestination.UnlockDialog -> UNLOCK_DIALOG
            else -> throw IllegalArgumentException("No PIN check for $destination")
        }
    }
}
