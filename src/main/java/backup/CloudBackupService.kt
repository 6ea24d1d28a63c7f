package backup

import model.SaltEnvelope

/**
 * Cloud storage for backups (Kotlin form of CloudBackupService.java, whose suspending members the
 * decompiler wrote with continuation parameters).
 */
interface CloudBackupService {
    /** Opens the drive of the signed-in account. */
    fun getSource()

    /** Downloads and caches every backup file. */
    suspend fun handleResult(): List<SaltEnvelope>

    /** Deletes the current backup file. */
    fun isReady(): Boolean

    /** The current backup file (the last one fetched or written). */
    fun getState(): SaltEnvelope?

    /** True once the drive is open. */
    fun isRunning(): Boolean

    /** Uploads [data] under [name], replacing older backups. */
    suspend fun writeFile(data: ByteArray, name: String): Boolean

    /** Makes the file of that name the current backup, downloading it if it is not cached. */
    suspend fun fetchContent(fileId: String)
}
