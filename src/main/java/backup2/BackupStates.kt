package backup2

import app.backup.BackupStatus
import app.coinrate.CoinUsdRateDaoContract
import kotlinx.coroutines.reactive.awaitFirst

/** Whether the wallet's recovery phrase is written down and checked (the credentials' backup flag). */
sealed class MnemonicState {
    data object Backed : MnemonicState()
    data object NotBackedUp : MnemonicState()
}

/** The Google Drive backup: made, possible (Google services there), or not offered. */
sealed class GoogleDriveStatus {
    data object Backed : GoogleDriveStatus()
    data object Available : GoogleDriveStatus()
    data object Unavailable : GoogleDriveStatus()
}

/** The credentials' recovery-phrase backup flag, read once. */
suspend fun CoinUsdRateDaoContract.getMnemonicBackupStatus(): BackupStatus = BackupStatus(getBackupStatusFlowable().awaitFirst())

/** The credentials' Google Drive backup flag, read once. */
suspend fun CoinUsdRateDaoContract.getGoogleDriveBackupStatus(): BackupStatus = BackupStatus(getBackupGoogleStatusFlowable().awaitFirst())

val BackupStatus.isBackedUp: Boolean get() = value
