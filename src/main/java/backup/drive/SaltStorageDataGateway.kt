/*
 * Stores, fetches and replaces the salts of cloud backups at the backend through SaltStorageApi,
 * as the BackupCrypto behind the backup gateway. Every byte array goes out as NO_WRAP Base64 text
 * through encode, and the fetched salt comes back decoded with the same flag. The last three
 * methods only forward to the overrides under the API's call names.
 */
package backup.drive

import android.util.Base64
import app.salt.GetSaltStorageRequestBody
import app.salt.SaltStorageRequest
import backup.BackupCrypto
import backup.model.SaltBackup
import backupmodel.BackupSaltRecord
import models.SaltStorageDataModel

/** The backend's salt storage (the BackupCrypto of BackupStorageDataGateway); the bytes travel as Base64. */
class SaltStorageDataGateway(private val api: SaltStorageApi) : BackupCrypto {

    override suspend fun validateKey(record: BackupSaltRecord): Boolean {
        // The request takes eid, eHash and salt in that order. True follows whenever the post
        // returns without throwing.
        api.createSaltStorage(SaltStorageRequest(encode(record.eid), encode(record.eHash), encode(record.salt)))
        return true
    }

    override suspend fun decryptData(eHash: ByteArray, eid: ByteArray): SaltStorageDataModel {
        val response = api.getSaltStorage(GetSaltStorageRequestBody(encode(eHash), encode(eid)))
        // Only the salt comes from the response. The eid and eHash are the caller's own arrays.
        return SaltStorageDataModel(eid, eHash, Base64.decode(response.salt, Base64.NO_WRAP))
    }

    override suspend fun importBackup(old: SaltBackup, record: BackupSaltRecord): Boolean {
        // The old eid and eHash name the entry that the new record's eid, eHash and salt replace.
        api.replaceSaltStorage(mapOf("old_eid" to encode(old.eid), "old_ehash" to encode(old.eHash),
            "eid" to encode(record.eid), "ehash" to encode(record.eHash), "salt" to encode(record.salt)))
        return true
    }

    /**
     * NO_WRAP yields one unbroken line, matching the decode flag used in decryptData.
     */
    private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)

    // The names the first commit's continuations (backup/drive/*SaltStorageContinuation.java) resume these calls by.

    /** createSaltStorage: [validateKey]. */
    suspend fun createSaltStorage(record: BackupSaltRecord): Boolean = validateKey(record)

    /** getSaltStorage: [decryptData]. */
    suspend fun getSaltStorage(eHash: ByteArray, eid: ByteArray): SaltStorageDataModel = decryptData(eHash, eid)

    /** replaceSaltStorage: [importBackup]. */
    suspend fun replaceSaltStorage(old: SaltBackup, record: BackupSaltRecord): Boolean = importBackup(old, record)
}
