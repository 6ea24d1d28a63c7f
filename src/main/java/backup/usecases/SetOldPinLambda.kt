/*
 * Stores the salt identifiers for the PIN, syncing first when checkConnection reports false. The
 * eid and eHash from the factory's request are saved as a SaltBackup.
 */
package backup.usecases

import backup.model.SaltBackup

class SetOldPinLambda(
    private val useCase: RefreshBackupUseCase,
    private val pin: String?,
) {

    suspend fun execute() {
        // A null PIN throws before any manager call is made.
        val pin = this.pin ?: throw IllegalArgumentException("Pin is null")
        if (!useCase.backupStorageGateway.checkConnection()) {
            useCase.backupStorageGateway.syncBackup()
        }
        val deleted = useCase.backupStorageGateway.deleteBackup()
        val result = useCase.createSaltForRecoverUseCase.createSaltRequest(deleted, pin)
        useCase.backupStorageGateway.saveBackupData(SaltBackup(eid = result.eid, eHash = result.eHash))
    }
}
