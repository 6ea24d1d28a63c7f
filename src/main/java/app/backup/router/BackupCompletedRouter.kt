package app.backup.router

/** Where the backup screen goes once done, the event its model sends (ui.fragment.Message, as app.core.UiDispatchers). */
typealias BackupCompletedRouter = ui.fragment.Message
