/*
 * Re-protects the backup under a new PIN on the IO dispatcher. It reads the old salt record,
 * creates a fresh encrypted payload and salt backup, and passes the old and new salt to the
 * manager. It then requires loadBackupData and verifyBackup to succeed as well. Any thrown
 * exception is logged and returned as a failure instead of propagating.
 */
package backup.usecases

import logging.Logger
import backup.BackupManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshBackupUseCase(
    val backupStorageGateway: BackupManager,
    val createSaltForRecoverUseCase: SaltRequestFactory,
    val createSaltForUploadUseCase: CreateSaltForUploadUseCase
) {

    @JvmName("refresh")
    suspend fun refresh(pin: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val oldSalt = backupStorageGateway.getBackupData()?:
                return@withContext Result.failure(IllegalStateException("Old salt is null"))
                val (encryptedData, saltBackup) =
                    createSaltForUploadUseCase.createSalt(pin).getOrThrow()

                val isCloudSaved = backupStorageGateway.migrateBackup(oldSalt, saltBackup)
                // The && chain short-circuits, so a false from migrateBackup skips loading and
                // verifying.
                val isSaltSaved = backupStorageGateway.let { manager ->
                    isCloudSaved &&
                            manager.loadBackupData() &&
                            manager.verifyBackup(encryptedData)
                }
                if (isSaltSaved) {
                    // The salt record is cleared only when every step returned true, so a failure
                    // leaves it as it was.
                    backupStorageGateway.saveBackupData(null)
                    Result.success(Unit)
                } else {
                    Result.failure(Exception("Failed to save cloud or salt backup"))
                }
            } catch (e: Exception) {
                Logger.LoggerInstance.e(e)
                Result.failure(e)
            }
        }
    }
}
