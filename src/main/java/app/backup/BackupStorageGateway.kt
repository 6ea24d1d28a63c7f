package app.backup

/** The backup store a restore runs against (app.core.EventHandler's backup path): prepared first, then restored from. */
interface BackupStorageGateway {
    suspend fun prepare()

    /** Restores the wallets from the backup; whether it succeeded. */
    suspend fun restore(): Boolean
}
