package backuperrors

/** A backup that cannot be read (BackupManager.readBackup). */
class BackupException : Exception()
