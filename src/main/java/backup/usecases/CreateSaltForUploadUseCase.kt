package backup.usecases

import app.crypto4.Pbkdf2
import backup.BackupManager
import backupmodel.BackupSaltRecord
import model.FileMetadata
import model.SaltEnvelope
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * A new backup of the wallet for [pin], as DecryptBackupUseCase reads it back: the wallet's entropy encrypted
 * (AES-CBC, the key derived from the PIN and a new random salt with PBKDF2, 2048 rounds), after a new random
 * eid; the salt goes to the backend's storage under the eid and the eHash of the PIN.
 */
class CreateSaltForUploadUseCase(private val backupStorageGateway: BackupManager) {

    suspend fun createSalt(pin: String): Result<Pair<SaltEnvelope, BackupSaltRecord>> = runCatching {
        val random = SecureRandom()
        val entropy = backupStorageGateway.exportKeys()
        val salt = ByteArray(32).also(random::nextBytes)
        val eid = ByteArray(EID_SIZE).also(random::nextBytes)
        val pinBytes = pin.toByteArray(Charsets.UTF_8)
        val key = SecretKeySpec(Pbkdf2.deriveKey(2048, 32, pinBytes, salt), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val iv = ByteArray(cipher.blockSize).also(random::nextBytes)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        val now = System.currentTimeMillis()
        val name = "wallet_backup_" + SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(Date(now))
        val file = SaltEnvelope(eid + iv + cipher.doFinal(entropy), FileMetadata(name, now, now))
        file to BackupSaltRecord(eid, SaltRequestFactory.eHash(eid, pinBytes), salt)
    }

    /** invoke: the name CreateSaltForUploadContinuation resumes [createSalt] by. */
    @JvmName("invoke")
    suspend operator fun invoke(pin: String): Result<Pair<SaltEnvelope, BackupSaltRecord>> = createSalt(pin)

    companion object {
        const val EID_SIZE = 32
    }
}
