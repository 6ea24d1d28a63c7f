package backup.usecases

import backup.BackupManager

/**
 * The cloud-drive backups as the main screen and the backup screen use them: [gateway] reports
 * whether a backup exists (the main screen's reset-required flag follows it).
 */
class BackupStorageHolder(val gateway: BackupManager) {

    /** A backup made: the old PIN's salt entry kept for a refresh is no longer needed. */
    fun reset() {
        gateway.saveBackupData(null)
    }
}
