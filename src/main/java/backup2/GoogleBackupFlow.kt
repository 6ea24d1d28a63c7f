package backup2

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.alerts2.LockOption
import app.backup.screen.BackupFragment
import app.backup.state.BackupState
import app.bundle.sha512Hex
import app.event.UiEvent
import app.event.WalletCreationEvent
import app.navigation.MessageHandler
import app.pin.PinScreen
import backup.usecases.CreateSaltForUploadUseCase
import backup.usecases.RefreshBackupUseCase
import backup.usecases.SaltRequestFactory
import backup.usecases.SetOldPinLambda
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.backup.ui.BackupType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.rxCompletable
import navigation.openScreen
import timber.log.Timber
import ui.fragment.Message

/**
 * What leads to the first commit's backup screen (app.backup.screen.BackupFragment over io.noone.backup.ui.BackupViewModel,
 * which uploads, restores or refreshes the Google Drive backup) and what follows it; the first commit's screens ask for
 * these with events that MainActivity hands on here:
 * - the backup screen's Drive row (CreateGoogleBackup): Google sign-in when no account is signed in, then the PIN (the
 *   wallet's, checked as the phrase row's is), with which the backup screen makes the backup (BackupType.StartCreating);
 * - the login's backup list, a backup chosen and downloaded (BackupAction.ImportGoogleBackup): the PIN it was made with,
 *   set as the restored wallet's PIN, with which the backup screen restores it (StartImporting);
 * - the security screen's PIN row while a Drive backup exists (ChangePinClick with refreshGoogleBackup): the old PIN
 *   first, whose salt entry RefreshBackupUseCase keeps (SetOldPinLambda), then the new PIN; once it is set the backup
 *   screen makes the backup again for it (StartRefreshing; refreshAfterPinChange);
 * - the backup screen done (app.backup.state.BackupState): it closes; a restored wallet's main screen opens;
 * - the login's restore finding no backup on the drive, or the list's add row (BackupAction.CreateBackup): a new
 *   wallet is created (its PIN set first), after a message when the drive holds no backup.
 */
object GoogleBackupFlow {

    /** The flow waiting for a PIN: a backup to make, one to restore, or a PIN change that refreshes the backup. */
    private var pending: UiEvent? = null

    /** The lock option of a restored wallet's PIN, set once the backup screen has restored it. */
    private var restoredLockOption = LockOption.SIX_DIGITS

    fun handle(activity: FragmentActivity, message: Message): Boolean {
        val gateway = App.appComponent.googleAuthenticationGateway
        val backups = App.appComponent.backupManagerProvider.get()
        when {
            message == UiEvent.CreateGoogleBackup -> {
                if (gateway.isEnabled()) {
                    askPin(activity, UiEvent.CreateGoogleBackup)
                } else {
                    // Google sign-in's screen; its account signed in, the PIN is asked.
                    var signIn: ActivityResultLauncher<Intent>? = null
                    signIn = activity.activityResultRegistry.register("google_backup_sign_in", StartActivityForResult()) { result ->
                        signIn?.unregister()
                        if (result.resultCode == Activity.RESULT_OK) askPin(activity, UiEvent.CreateGoogleBackup)
                    }
                    signIn.launch(gateway.createIntent())
                }
            }
            message is UiEvent.ChangePinClick && message.refreshGoogleBackup -> askPin(activity, message)
            message is UiEvent.PinChangeRequested && message.caller == PinScreen.Caller.BACKUP && pending != null -> {
                val waiting = pending
                pending = null
                val pin = message.newPin
                App.appComponent.credentialGatewayProvider.get().observeCredentials().firstOrError()
                    .map { credentials -> credentials.any { it.pin == sha512Hex(pin) } }
                    .flatMap { matches ->
                        if (!matches) throw WrongPin()
                        // The old PIN's salt entry, which the refresh replaces once the new PIN is set.
                        if (waiting is UiEvent.ChangePinClick) {
                            rxCompletable { SetOldPinLambda(RefreshBackupUseCase(backups, SaltRequestFactory(), CreateSaltForUploadUseCase(backups)), pin).execute() }
                                .toSingleDefault(true)
                        } else {
                            Single.just(true)
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        activity.supportFragmentManager.popBackStack()
                        if (waiting is UiEvent.ChangePinClick) {
                            activity.supportFragmentManager.openScreen(PinScreen.newInstance(PinScreen.Caller.CHANGE_PIN_REFRESH_BACKUP))
                        } else {
                            openBackupScreen(activity, BackupType.StartCreating, pin)
                        }
                    }, { error ->
                        Timber.e(error)
                        activity.supportFragmentManager.popBackStack()
                        Toast.makeText(activity, if (error is WrongPin) R.string.pin_mismatch else R.string.backuped_failure_title, Toast.LENGTH_SHORT).show()
                    })
            }
            message == UiEvent.BackupAction.ImportGoogleBackup -> {
                pending = UiEvent.BackupAction.ImportGoogleBackup
                activity.supportFragmentManager.openScreen(PinScreen.newInstance(PinScreen.Caller.IMPORT_WALLET))
            }
            message is UiEvent.PinChangeRequested && message.caller == PinScreen.Caller.IMPORT_WALLET && pending == UiEvent.BackupAction.ImportGoogleBackup -> {
                pending = null
                restoredLockOption = message.extra ?: LockOption.SIX_DIGITS
                openBackupScreen(activity, BackupType.StartImporting, message.newPin)
            }
            message == UiEvent.BackupAction.CreateBackup -> {
                backups.isBackupAvailable().firstOrError()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ available ->
                        if (!available) Toast.makeText(activity, R.string.google_backup_none, Toast.LENGTH_LONG).show()
                        (activity as MessageHandler).handleMessage(UiEvent.BackupAction.CreateWallet)
                    }, Timber::e)
            }
            message == BackupState.BackupImported.INSTANCE -> {
                App.appComponent.credentialGatewayProvider.get().setLockOption(restoredLockOption)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (activity as MessageHandler).handleMessage(WalletCreationEvent.ImportSuccess) }, Timber::e)
            }
            // A backup made (from the Drive row or after a PIN change): the backup screen closes.
            message is BackupState -> activity.supportFragmentManager.popBackStack()
            else -> return false
        }
        return true
    }

    /** The new PIN set after a PIN change while a Drive backup exists: the backup is made again for it. */
    fun refreshAfterPinChange(activity: FragmentActivity, pin: String) {
        openBackupScreen(activity, BackupType.StartRefreshing, pin)
    }

    private fun openBackupScreen(activity: FragmentActivity, type: BackupType, pin: String) {
        activity.supportFragmentManager.openScreen(BackupFragment().apply { arguments = bundleOf("extra_type" to type, "extra_pin" to pin) })
    }

    /** The wallet's PIN, in the lock option it was set with, for [waiting]. */
    private fun askPin(activity: FragmentActivity, waiting: UiEvent) {
        pending = waiting
        App.appComponent.credentialGatewayProvider.get().observeLockState().firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ activity.supportFragmentManager.openScreen(PinScreen.newInstance(PinScreen.Caller.BACKUP, it)) }, Timber::e)
    }

    private class WrongPin : Exception("PIN mismatch")
}
