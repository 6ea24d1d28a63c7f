/*
 * Creates the encrypted payload and salt backup for the PIN, then stores both through the manager.
 */
package backup.usecases

import backup.upload.UploadBackupUseCase

class UploadBackupLambda(
    private val useCase: UploadBackupUseCase,
    private val pin: String,
) {

    suspend fun execute(): Result<Unit> {
        return try {
            val (encryptedData, saltBackup) = useCase.createSaltForUploadUseCase.createSalt(pin).getOrThrow()
            val isCloudSaved = useCase.backupStorageGateway.applyRecovery(saltBackup)
            // This call runs even when applyRecovery returned false. Success needs both results
            // true, and any exception, including one from getOrThrow, becomes a failure.
            val isSaltSaved = useCase.backupStorageGateway.verifyBackup(encryptedData)
            if (isSaltSaved && isCloudSaved) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("Failed to save cloud or salt backup"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
