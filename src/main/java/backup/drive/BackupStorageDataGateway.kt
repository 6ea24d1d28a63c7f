package backup.drive

import app.alerts2.WalletCredential
import app.bundle.sha512Hex
import app.bundle.toAddress
import app.coinrate.CoinUsdRateDaoContract
import backup.BackupCrypto
import backup.BackupManager
import backup.BackupUiController
import backup.CloudBackupService
import backup.model.SaltBackup
import backupmodel.BackupSaltRecord
import backupmodel.BackupSource
import io.reactivex.rxjava3.core.Completable
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import io.noone.androidwallet.App
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import model.FileMetadata
import model.SaltEnvelope
import org.web3j.crypto.MnemonicUtils
import java.io.IOException
import mapper.ApproveResponseMapper
import wallet.create.MnemonicToSeed

/**
 * The app's BackupManager (built by the first commit's BackupStorageDataGatewayProvider): the backups kept in the
 * cloud drive ([cloudBackupService]) of the account signed in through [signIn],
 * their salts at the backend ([saltStorage]) and the wallet's Google Drive backup flags in the
 * [credentials].
 */
class BackupStorageDataGateway(
    private val credentials: CoinUsdRateDaoContract,
    private val signIn: BackupUiController,
    private val cloudBackupService: CloudBackupService,
    private val saltStorage: BackupCrypto,
    private val mapper: ApproveResponseMapper,
) : BackupManager {

    /** The old PIN's salt entry while the PIN changes (kept for this process only). */
    @Volatile
    private var oldSalt: SaltBackup? = null

    override suspend fun syncBackup() {
        cloudBackupService.getSource()
    }

    /** Connects the drive (syncBackup) as a Completable. */
    override fun prepareBackup(): Completable = rxCompletable { syncBackup() }

    /** Opens the drive of the signed-in account, the one source of backups. */
    override fun getBackupSource(backupSource: BackupSource) {
        cloudBackupService.getSource()
    }

    /** A new AES key. */
    override fun generateKey(): Any = javax.crypto.KeyGenerator.getInstance("AES").generateKey()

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
        // The drive of the account signed in now (sign-in may have come after the drive was first opened).
        syncBackup()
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

    /** The drive opened and listed; an account that is not signed in fails the listing. */
    override suspend fun restoreFromFile(): Boolean {
        if (!signIn.isEnabled()) return false
        syncBackup()
        return try {
            readBackup()
            true
        } catch (e: UserRecoverableAuthIOException) {
            throw e
        } catch (e: IOException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override suspend fun checkConnection(): Boolean = cloudBackupService.isRunning()

    override fun getBackupData(): SaltBackup? = oldSalt

    override fun saveBackupData(data: SaltBackup?) {
        oldSalt = data
    }

    override suspend fun migrateBackup(old: SaltBackup, record: BackupSaltRecord): Boolean = saltStorage.importBackup(old, record)

    /** CloudBackupService.isReady deletes the current backup file. */
    override suspend fun loadBackupData(): Boolean = cloudBackupService.isReady()

    override suspend fun restoreWallet(mnemonic: String, pin: String) {
        val seed = MnemonicToSeed(mnemonic).call()
        // Backed up, both the phrase (its owner had it) and on the drive.
        App.appComponent.credentialGatewayProvider.get()
            .saveCredential(WalletCredential("", seed, mnemonic, toAddress(seed), sha512Hex(pin), true, true, false)).await()
    }

    // The names the first commit's continuations (backup/drive/*Continuation.java) resume these steps by.

    /** deleteCurrentBackup: [loadBackupData]. */
    suspend fun deleteCurrentBackup(): Boolean = loadBackupData()

    /** getCloudBackupsList: [readBackup]. */
    suspend fun getCloudBackupsList(): List<FileMetadata> = readBackup()

    /** getCurrentBackup: the last backup on the drive, [deleteBackup]. */
    suspend fun getCurrentBackup(): SaltEnvelope = deleteBackup()

    /** getUserEntropy: the wallet's mnemonic entropy, [exportKeys]. */
    suspend fun getUserEntropy(): ByteArray = exportKeys()

    /** saveCloudBackup: [verifyBackup]. */
    suspend fun saveCloudBackup(envelope: SaltEnvelope): Boolean = verifyBackup(envelope)
}
