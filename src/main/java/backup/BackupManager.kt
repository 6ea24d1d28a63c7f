package backup

import backup.model.SaltBackup
import backupmodel.BackupSaltRecord
import io.reactivex.rxjava3.core.Flowable
import model.FileMetadata
import model.SaltEnvelope
import models.SaltStorageDataModel

/**
 * The backups kept in the user's cloud drive (Kotlin form of BackupManager.java, whose suspending
 * members the decompiler wrote with continuation parameters).
 */
interface BackupManager {

    /** Connects the cloud drive of the signed-in account; every other call needs it first. */
    suspend fun syncBackup()

    /** The backups in the cloud drive. */
    suspend fun readBackup(): List<FileMetadata>

    /** Downloads the backup of that name; it becomes the current backup. */
    suspend fun fetchRemoteBackup(fileId: String)

    /** Emits whether a backup can be used. */
    fun isBackupAvailable(): Flowable<Boolean>

    /** getCurrentBackup: the current backup (the one last downloaded, else the one the credentials name). */
    suspend fun deleteBackup(): SaltEnvelope

    /** getSaltStorage: the salt of the backup with this eid, given the eHash of its PIN. */
    suspend fun encryptBackup(eHash: ByteArray, eid: ByteArray): SaltStorageDataModel

    /** createSaltStorage: stores a new backup's salt at the backend; true once stored. */
    suspend fun applyRecovery(record: BackupSaltRecord): Boolean

    /** saveCloudBackup: uploads the backup and marks the wallet backed up to the drive; true once saved. */
    suspend fun verifyBackup(envelope: SaltEnvelope): Boolean

    /** getUserEntropy: the entropy of the wallet's recovery phrase, what a backup keeps. */
    suspend fun exportKeys(): ByteArray

    /** Whether the drive of the signed-in account can be used: false when no account is signed in. */
    suspend fun restoreFromFile(): Boolean

    /** Whether the drive is connected already. */
    suspend fun checkConnection(): Boolean

    /** The salt entry of the backup made with the old PIN, kept while the PIN changes (null once the backup is refreshed). */
    fun getBackupData(): SaltBackup?

    fun saveBackupData(data: SaltBackup?)

    /** replaceSaltStorage: the old PIN's salt entry (proved by its eHash) replaced by the new backup's; true once stored. */
    suspend fun migrateBackup(old: SaltBackup, record: BackupSaltRecord): Boolean

    /** deleteCurrentBackup: deletes the current backup file from the drive; true once deleted. */
    suspend fun loadBackupData(): Boolean

    /** Saves the wallet of a restored recovery phrase, with [pin] as its PIN; it counts as backed up. */
    suspend fun restoreWallet(mnemonic: String, pin: String)
}
