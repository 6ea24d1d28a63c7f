package backup.drive

import app.coinrate.CoinUsdRateDaoContract
import backup.BackupCrypto
import backup.BackupManager
import backup.CloudBackupService
import backupmodel.BackupSaltRecord
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.rxSingle
import model.FileMetadata
import model.SaltEnvelope
import org.web3j.crypto.MnemonicUtils

/**
 * The app's BackupManager: the backups kept in the signed-in account's cloud drive ([cloudBackupService]),
 * their salts at the backend ([saltStorage]) and the wallet's Google Drive backup flags in the
 * [credentials].
 */
class BackupStorageDataGateway(
    private val credentials: CoinUsdRateDaoContract,
    private val cloudBackupService: CloudBackupService,
    private val saltStorage: BackupCrypto,
) : BackupManager {

    override suspend fun syncBackup() {
        cloudBackupService.getSource()
    }

    /** getCloudBackupsList: the drive's backups, newest first. */
    override suspend fun readBackup(): List<FileMetadata> =
        cloudBackupService.handleResult().map { it.metadata }.sortedByDescending { it.date }

    /** downloadFileFromDrive */
    override suspend fun fetchRemoteBackup(fileId: String) {
        cloudBackupService.fetchContent(fileId)
    }

    /** A backup can be used when the drive holds one; no reachable drive (not signed in) means none. */
    override fun isBackupAvailable(): Flowable<Boolean> =
        rxSingle {
            syncBackup()
            readBackup().isNotEmpty()
        }.onErrorReturnItem(false).toFlowable()

    override suspend fun deleteBackup(): SaltEnvelope {
        cloudBackupService.getState()?.let { return it }
        if (!cloudBackupService.isRunning()) syncBackup()
        // the credentials' backup_google_status_file_name: the last backup made
        val name = credentials.getBackupGoogleStatusFileName() as String?
        if (name != null) cloudBackupService.fetchContent(name)
        return cloudBackupService.getState() ?: throw IllegalStateException("No backup on the drive")
    }

    override suspend fun encryptBackup(eHash: ByteArray, eid: ByteArray) = saltStorage.decryptData(eHash, eid)

    override suspend fun applyRecovery(record: BackupSaltRecord): Boolean = saltStorage.validateKey(record)

    override suspend fun verifyBackup(envelope: SaltEnvelope): Boolean {
        if (!cloudBackupService.writeFile(envelope.data, envelope.metadata.name)) return false
        // the credentials' backup_google_status (set) and backup_google_status_file_name
        credentials.setBiometricEnabledSuspend(true)
        credentials.updateUserId(envelope.metadata.name)
        return true
    }

    override suspend fun exportKeys(): ByteArray {
        val profile = credentials.getAllCredentials().firstOrNull() ?: throw IllegalStateException("No wallet")
        return MnemonicUtils.generateEntropy(profile.mnemonic)
    }
}
