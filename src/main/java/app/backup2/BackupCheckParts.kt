package app.backup2

import androidx.core.view.isInvisible
import app.alerts2.DefaultAnalyticEvent
import app.coinrate.CredentialDaoImpl
import app.mnemonic.MnemonicWellDoneDialog
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Action

/**
 * The pieces of the recovery phrase check that its first-commit classes call and no file declares: the credentials' backup
 * flag write (the DAO's `updateAdapter` statement, "UPDATE credentials SET backup_status = ?", has no method), what
 * LoadWalletsPm runs once it is written, and BackupConfirmFragment's presenter, progress and "well done" dialog.
 */
fun CredentialDaoImpl.setBackupStatus(backedUp: Boolean): Completable = Completable.fromAction {
    val statement = updateAdapter.acquire()
    statement.bindLong(1, if (backedUp) 1L else 0L)
    try {
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    } finally {
        updateAdapter.release(statement)
    }
}

/** The backup written: the event logged, the "well done" dialog shown (LoadWalletsPm's only kind, 0). */
class WalletsLoadedConsumer(private val pm: LoadWalletsPm, private val kind: Int) : Action {
    override fun run() {
        pm.walletRepo.analytics.analytics.trackEvent(DefaultAnalyticEvent("backup_completed"))
        pm.showWellDoneCommand.accept(Unit)
    }
}

fun BackupConfirmFragment.requirePresenter(): BackupBasePresenter = presentationModel

/** While the check runs, the confirm button gives way (it cannot be tapped twice). */
fun BackupConfirmFragment.setProgressVisible(visible: Boolean) {
    binding.button.isInvisible = visible
}

/** Not cancelable: only its button (which ends the backup flow) closes it. */
fun BackupConfirmFragment.showWellDoneDialog() {
    val dialog = MnemonicWellDoneDialog()
    dialog.isCancelable = false
    dialog.show(childFragmentManager, "MnemonicWellDoneDialog")
}
