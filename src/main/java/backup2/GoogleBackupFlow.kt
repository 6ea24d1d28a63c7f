package backup2

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.FragmentActivity
import app.alerts2.LockOption
import app.alerts2.WalletCredential
import app.bundle.sha512Hex
import app.bundle.toAddress
import app.event.UiEvent
import app.event.WalletCreationEvent
import app.navigation.MessageHandler
import app.pin.PinScreen
import backup.upload.UploadBackupUseCase
import backup.usecases.CreateSaltForUploadUseCase
import backup.usecases.DecryptBackupUseCase
import backup.usecases.SaltRequestFactory
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.rxSingle
import navigation.openScreen
import org.web3j.crypto.MnemonicUtils
import timber.log.Timber
import ui.fragment.Message
import wallet.create.MnemonicToSeed

/**
 * The Google Drive backup and its restore, which the first commit's screens ask for with events that
 * MainActivity hands on here:
 * - the backup screen's Drive row (CreateGoogleBackup): Google sign-in when no account is signed in, then the
 *   PIN (the wallet's, checked as the phrase row's is), which encrypts the backup that is uploaded
 *   (UploadBackupUseCase); the backup screen then shows the Drive backup made;
 * - the login's backup list, a backup chosen and downloaded (BackupAction.ImportGoogleBackup): the PIN it was made
 *   with, set as the restored wallet's PIN; the backup decrypted (DecryptBackupUseCase) gives the recovery phrase,
 *   which is saved as the wallet, as an imported phrase is, and its main screen opens;
 * - the login's restore finding no backup on the drive, or the list's add row (BackupAction.CreateBackup): a new
 *   wallet is created (its PIN set first), after a message when the drive holds no backup.
 */
object GoogleBackupFlow {

    /** The flow waiting for its PIN: a backup to make or one to restore. */
    private var pending: UiEvent? = null

    fun handle(activity: FragmentActivity, message: Message): Boolean {
        val gateway = App.appComponent.googleAuthenticationGateway
        val backups = App.appComponent.backupManagerProvider.get()
        when {
            message == UiEvent.CreateGoogleBackup -> {
                if (gateway.isEnabled()) {
                    askPin(activity)
                } else {
                    // Google sign-in's screen; its account signed in, the PIN is asked.
                    var signIn: ActivityResultLauncher<Intent>? = null
                    signIn = activity.activityResultRegistry.register("google_backup_sign_in", StartActivityForResult()) { result ->
                        signIn?.unregister()
                        if (result.resultCode == Activity.RESULT_OK) askPin(activity)
                    }
                    signIn.launch(gateway.createIntent())
                }
            }
            message is UiEvent.PinChangeRequested && message.caller == PinScreen.Caller.BACKUP && pending == UiEvent.CreateGoogleBackup -> {
                pending = null
                val pin = message.newPin
                App.appComponent.credentialGatewayProvider.get().observeCredentials().firstOrError()
                    .map { credentials -> credentials.any { it.pin == sha512Hex(pin) } }
                    .flatMap { matches ->
                        if (!matches) throw WrongPin()
                        rxSingle {
                            backups.syncBackup()
                            UploadBackupUseCase(backups, CreateSaltForUploadUseCase(backups)).upload(pin).getOrThrow()
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ activity.supportFragmentManager.popBackStack() }, { error ->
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
                val credentials = App.appComponent.credentialGatewayProvider.get()
                rxSingle {
                    val entropy = DecryptBackupUseCase(backups, SaltRequestFactory()).decryptBackup(message.newPin)
                    MnemonicUtils.generateMnemonic(entropy)
                }.flatMapCompletable { phrase ->
                    val seed = MnemonicToSeed(phrase).call()
                    // Backed up, both the phrase (its owner had it) and on the drive.
                    credentials.saveCredential(WalletCredential("", seed, phrase, toAddress(seed), sha512Hex(message.newPin), true, true, false))
                        .andThen(credentials.setLockOption(message.extra ?: LockOption.SIX_DIGITS))
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (activity as MessageHandler).handleMessage(WalletCreationEvent.ImportSuccess) }, { error ->
                        Timber.e(error)
                        activity.supportFragmentManager.popBackStack()
                        Toast.makeText(activity, R.string.google_backup_restore_failed, Toast.LENGTH_SHORT).show()
                    })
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
            else -> return false
        }
        return true
    }

    /** The wallet's PIN, in the lock option it was set with, for the backup. */
    private fun askPin(activity: FragmentActivity) {
        pending = UiEvent.CreateGoogleBackup
        App.appComponent.credentialGatewayProvider.get().observeLockState().firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ activity.supportFragmentManager.openScreen(PinScreen.newInstance(PinScreen.Caller.BACKUP, it)) }, Timber::e)
    }

    private class WrongPin : Exception("PIN mismatch")
}
