package app.models

/**
 * Where the recovery-phrase backup was asked for: the backup settings' phrase row, the main screen's backup card, or the
 * backup before logging out (UiEvent.BackupTypeSelected; the PIN check reads it back by ordinal as "backup_type").
 */
enum class BackupType {
    BACKUP_SETTINGS,
    BACKUP_MAIN,
    BACKUP_LOGOUT,
}
