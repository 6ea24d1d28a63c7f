package app.backup.entry

import ui.fragment.Message

/** Where the recovery phrase check was opened from, before logging out or deleting the account (LOGOUT, DELETE_ACCOUNT): back to the account's settings; the check's model sends it when the check is left (app.backup2.ScreenModelProvider). */
object AccountEntryPoint : Message
