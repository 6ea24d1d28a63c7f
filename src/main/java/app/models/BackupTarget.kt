package app.models

/** BackupTarget under the name this package's importers use (models.BackupTarget). */
typealias BackupTarget = app.models.AccountAction
