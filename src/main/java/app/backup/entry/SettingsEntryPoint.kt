package app.backup.entry

import ui.fragment.Message

/** Where the recovery phrase check was opened from, a backup from settings (BACKUP): back to the settings; the check's model sends it when the check is left (app.backup2.ScreenModelProvider). */
object SettingsEntryPoint : Message
