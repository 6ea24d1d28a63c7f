package backup.model

/**
 * The salt entry of the backup made with the old PIN, kept while the PIN changes: its eid and the eHash of the old
 * PIN, which the backend's salt storage asks for before the entry is replaced (RefreshBackupUseCase).
 */
class SaltBackup(val eid: ByteArray, val eHash: ByteArray)
