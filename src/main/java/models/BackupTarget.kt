package models

/** Why the backup flow is opened (app.models.AccountAction, the name the first commit's Java files read it by). */
typealias BackupTarget = app.models.AccountAction
