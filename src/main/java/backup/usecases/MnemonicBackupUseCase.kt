package backup.usecases

import backup.BackupManager

/**
 * The recovery phrase a backup gave back, saved as the wallet with the PIN the backup was made with
 * (the backup screen's restore, BackupViewModel.recoverFromBackup).
 */
class MnemonicBackupUseCase(private val backupStorageGateway: BackupManager) {

    suspend fun processMnemonic(mnemonic: String, pin: String) {
        backupStorageGateway.restoreWallet(mnemonic, pin)
    }

    /** invoke: the name ImportBackupMnemonicContinuation resumes [processMnemonic] by. */
    suspend operator fun invoke(mnemonic: String, pin: String) = processMnemonic(mnemonic, pin)
}
