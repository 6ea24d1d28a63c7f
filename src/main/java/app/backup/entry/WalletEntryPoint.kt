package app.backup.entry

import ui.fragment.Message

/** Where the recovery phrase check was opened from, a backup from the main screen (BACKUP_MAIN): back to the wallets; the check's model sends it when the check is left (app.backup2.ScreenModelProvider). */
object WalletEntryPoint : Message
