package backup2

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.backup2.BackupConfirmFragment
import app.backupscreen.BackupScreenFragment
import app.event.UiEvent
import app.main.rx.CheckPinFragment
import app.models.AuthDestination
import app.models.BackupType
import models.BackupTarget
import navigation.openScreen
import ui.fragment.Message

/**
 * The recovery phrase behind the PIN: the backup screen's phrase row (UiEvent.BackupTypeSelected) opens the PIN check
 * (app.main.rx.CheckPinFragment for AuthDestination.Backup); the PIN set (kept as its SHA-512) posts
 * UiEvent.BackupConfirmScreen, which opens the phrase screen; a wrong one is refused there. The phrase
 * written down, its check (BackupConfirmFragment) asks for some of its words; once they match, the "well done" dialog's
 * button (ConfirmBackupOkayClick) closes the check and the phrase screen.
 */
object BackupPhraseFlow {

    /** The first commit's PIN check (CheckPinFragment) for the phrase, with the backup's place ("backup_type", which it reads back). */
    fun checkPin(activity: FragmentActivity, target: BackupType?) {
        activity.supportFragmentManager.openScreen(CheckPinFragment.newInstance(AuthDestination.Backup.INSTANCE).apply {
            requireArguments().putInt("backup_type", (target ?: BackupType.BACKUP_SETTINGS).ordinal)
        })
    }

    /** The PIN typed on the backup's PIN screen, the phrase check's start and end (MainActivity hands them on); false for other messages. */
    fun handle(activity: FragmentActivity, message: Message): Boolean {
        if (message is UiEvent.BackupTypeSelected) {
            checkPin(activity, message.target)
            return true
        }
        if (message is UiEvent.BackupSelected && message.target in listOf(BackupTarget.AFTER_CREATING, BackupTarget.BACKUP, BackupTarget.BACKUP_MAIN)) {
            activity.supportFragmentManager.openScreen(BackupConfirmFragment.newInstance(message.target!!))
            return true
        }
        if (message == UiEvent.ConfirmBackupOkayClick) {
            activity.supportFragmentManager.popBackStack(BackupScreenFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return true
        }
        // The right PIN (PinController posts it for the Backup destination with the PIN typed): the check closes, the phrase opens.
        if (message !is UiEvent.BackupConfirmScreen || message.caller !is AuthDestination.Backup || message.identifier == null) return false
        activity.supportFragmentManager.popBackStack()
        activity.supportFragmentManager.openScreen(BackupScreenFragment())
        return true
    }
}
