package backupmodel

/** Where a backup is kept (BackupManager.getBackupSource): the signed-in account's Google Drive. */
enum class BackupSource { GOOGLE_DRIVE }
