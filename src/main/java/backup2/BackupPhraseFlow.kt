package backup2

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.backup2.BackupConfirmFragment
import app.backupscreen.BackupScreenFragment
import app.bundle.sha512Hex
import app.event.UiEvent
import app.pin.PinScreen
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import models.BackupTarget
import navigation.openScreen
import timber.log.Timber
import ui.fragment.Message

/**
 * The recovery phrase behind the PIN: the backup screen's phrase row (UiEvent.BackupTypeSelected) asks for the PIN (in the lock option it was set
 * with); the PIN set (kept as its SHA-512) opens the phrase screen, another one only closes the PIN screen. The phrase
 * written down, its check (BackupConfirmFragment) asks for some of its words; once they match, the "well done" dialog's
 * button (ConfirmBackupOkayClick) closes the check and the phrase screen.
 */
object BackupPhraseFlow {

    fun checkPin(activity: FragmentActivity) {
        App.appComponent.credentialGatewayProvider.get().observeLockState().firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ activity.supportFragmentManager.openScreen(PinScreen.newInstance(PinScreen.Caller.BACKUP, it)) }, Timber::e)
    }

    /** The PIN typed on the backup's PIN screen, the phrase check's start and end (MainActivity hands them on); false for other messages. */
    fun handle(activity: FragmentActivity, message: Message): Boolean {
        if (message is UiEvent.BackupTypeSelected) {
            checkPin(activity)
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
        if (message !is UiEvent.PinChangeRequested || message.caller != PinScreen.Caller.BACKUP) return false
        App.appComponent.credentialGatewayProvider.get().observeCredentials().firstOrError()
            .map { credentials -> credentials.any { it.pin == sha512Hex(message.newPin) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ matches ->
                activity.supportFragmentManager.popBackStack()
                if (matches) {
                    activity.supportFragmentManager.openScreen(BackupScreenFragment())
                } else {
                    Toast.makeText(activity, R.string.pin_mismatch, Toast.LENGTH_SHORT).show()
                }
            }, Timber::e)
        return true
    }
}
