package backup.upload

import backup.BackupManager
import backup.usecases.CreateSaltForUploadUseCase
import backup.usecases.UploadBackupLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Uploads a new backup of the wallet for a PIN (UploadBackupLambda's steps, on the IO dispatcher). */
class UploadBackupUseCase(
    val backupStorageGateway: BackupManager,
    val createSaltForUploadUseCase: CreateSaltForUploadUseCase,
) {
    suspend fun upload(pin: String): Result<Unit> = withContext(Dispatchers.IO) { UploadBackupLambda(this@UploadBackupUseCase, pin).execute() }

    /** invoke: the name UploadBackupContinuation resumes [upload] by. */
    @JvmName("invoke")
    suspend operator fun invoke(pin: String): Result<Unit> = upload(pin)
}
