package backupmodel

/**
 * A backup's salt as the backend's salt storage keeps it: under the backup's [eid] and [eHash] (the hash of
 * the eid and the PIN, so the salt is handed out only for the right PIN).
 */
class BackupSaltRecord(val eid: ByteArray, val eHash: ByteArray, val salt: ByteArray)
