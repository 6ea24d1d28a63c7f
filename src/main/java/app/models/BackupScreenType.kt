package app.models

/** Why the backup check is shown (LOGOUT and DELETE_ACCOUNT finish by leaving the account). */
typealias BackupScreenType = app.models.AccountAction
