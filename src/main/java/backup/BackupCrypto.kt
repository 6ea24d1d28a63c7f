package backup

import backup.model.SaltBackup
import backupmodel.BackupSaltRecord
import models.SaltStorageDataModel

/**
 * The backend's storage of backup salts (Kotlin form of BackupCrypto.java, whose suspending members the
 * decompiler wrote with continuation parameters).
 */
interface BackupCrypto {

    /** createSaltStorage: stores the record's salt; true once stored. */
    suspend fun validateKey(record: BackupSaltRecord): Boolean

    /** getSaltStorage: the salt stored under the backup's eid and eHash (refused for another PIN's eHash). */
    suspend fun decryptData(eHash: ByteArray, eid: ByteArray): SaltStorageDataModel

    /** replaceSaltStorage: the [old] entry (its eHash proves the old PIN) replaced by the record's; true once stored. */
    suspend fun importBackup(old: SaltBackup, record: BackupSaltRecord): Boolean
}
