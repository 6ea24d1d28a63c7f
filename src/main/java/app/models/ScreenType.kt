package app.models

/** The backup screen's purpose under the name app.wallet.screen.ScreenProvider uses (models.BackupTarget). */
typealias ScreenType = app.models.AccountAction
