package backup

import io.reactivex.rxjava3.core.Flowable
import model.FileMetadata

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
}
