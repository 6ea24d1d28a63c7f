package models

/** BackupType under the name this package's importers use (app.models.BackupType). */
typealias BackupType = app.models.BackupType
