package app.models

/**
 * Why the backup flow is opened, in the order the backup check screen reads back by ordinal (app.backup2: BackupConfirmFragment's
 * texts, its presenter and entry point): right after creating a wallet, before logging out, a backup from settings, before deleting
 * the account, a backup from the main screen.
 */
enum class AccountAction {
    AFTER_CREATING,
    LOGOUT,
    BACKUP,
    DELETE_ACCOUNT,
    BACKUP_MAIN,
}
