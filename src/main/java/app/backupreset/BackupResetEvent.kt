package app.backupreset

import ui.fragment.Message

/** What the reset-backup dialog hands up to its view model's observers (app.ui.DialogClickListener kind 1). */
sealed class BackupResetEvent : Message {

    /** The user confirmed resetting the backup. */
    object Confirm : BackupResetEvent()
}
