package models

/** Why the backup flow is opened: a backup from settings or the main screen, right after creating a wallet, or before deleting the account. */
enum class BackupTarget {
    BACKUP,
    BACKUP_MAIN,
    AFTER_CREATING,
    DELETE_ACCOUNT,
}
