package backup.setup

import backup.BackupManager

/**
 * Connects the signed-in account's cloud drive and lists its backups (the login's restore
 * path; the merged class app.core.EventHandler holds the same body as its kind 2).
 */
class InitializeBackupsUseCase(@JvmField val target: BackupManager) {

    suspend fun execute(): Any? {
        target.syncBackup()
        // The drive must be connected before its backups are listed.
        return target.readBackup()
    }

    /** authenticateGoogleDrive: the drive connected and its backups listed, before a backup is made. */
    suspend fun restoreBackup() {
        execute()
    }

    /** The name InitializeBackupsContinuation resumes [restoreBackup] by. */
    suspend fun authenticateGoogleDrive() = restoreBackup()
}
