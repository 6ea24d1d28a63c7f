package app.core

/** The exit message a backup check hands its base presenter (BackupVerifyPm reads it so). */
typealias UiDispatchers = ui.fragment.Message
