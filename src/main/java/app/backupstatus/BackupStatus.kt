package app.backupstatus

/** BackupStatus under the name this package's importers use (app.backup.BackupStatus). */
typealias BackupStatus = app.backup.BackupStatus
