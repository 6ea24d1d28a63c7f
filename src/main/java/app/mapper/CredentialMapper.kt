package app.mapper

import app.alerts2.WalletCredential
import db.Seed
import db.UserProfile

/**
 * The credentials row of a new wallet credential (app.gateway.WalletRepository.saveCredential).
 * UserProfile's fields are bound to the columns in their order (CredentialInsertAdapter):
 * biometricEnabled -> backup_status, notificationsEnabled -> backup_google_status,
 * autoLock -> backup_status_reset_required.
 */
class CredentialMapper {
    fun toEntity(credential: WalletCredential) = UserProfile(
        profileEmail = credential.profileEmail,
        seed = Seed(credential.seed),
        mnemonic = credential.mnemonic,
        userId = credential.userId,
        pin = credential.pin,
        biometricEnabled = credential.backupMnemonicSuccessful,
        notificationsEnabled = credential.backupGoogleSuccessful,
        autoLock = credential.backupGoogleResetRequired,
    )
}
