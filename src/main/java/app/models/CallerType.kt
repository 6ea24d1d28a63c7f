package app.models

/**
 * Who asked the PIN check: CheckPinFragment stores a caller's ordinal in its arguments and maps it back
 * to the AuthDestination of the same place (0 ChangePin ... 9 UnlockDialog).
 */
enum class CallerType {
    CHANGE_PIN,
    BACKUP,
    LOGOUT,
    UNLOCK_SCREEN,
    BACKUP_CREATE,
    BACKUP_IMPORT,
    AUTHORIZATION,
    AUTHORIZE_SEND,
    CHANGE_PIN_REFRESH_BACKUP,
    UNLOCK_DIALOG;

    companion object {
        /** The caller of [destination], the reverse of CheckPinFragment's ordinal mapping. */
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
            else -> throw IllegalArgumentException(destination.toString())
        }
    }
}
