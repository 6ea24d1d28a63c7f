/*
 * Recovers the plaintext backup for a PIN. The factory turns the manager's stored data and the PIN
 * into the encrypted message and identifiers, and the manager then returns the salt for those
 * identifiers. PBKDF2 derives an AES key from that salt, and the message is decrypted in CBC mode.
 */
package backup.usecases

import app.crypto4.Pbkdf2
import app.util.sliceBytes
import backup.BackupManager
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class DecryptBackupUseCase(
    private val backupStorageGateway: BackupManager,
    private val recoverSaltUseCase: SaltRequestFactory,
) {
    suspend fun decryptBackup(pin: String): ByteArray {
        val encryptedData = backupStorageGateway.deleteBackup()
        val result = recoverSaltUseCase.createSaltRequest(encryptedData, pin)
        val buffer = result.encryptedMessage
        val saltManager = backupStorageGateway.encryptBackup(result.eHash, result.eid)
        // 2048 iterations and 32 output bytes give a 256-bit AES key.
        val derivedKey = Pbkdf2.deriveKey(
            times = 2048,
            keyLength = 32,
            password = result.pinBytes,
            salt = saltManager.salt
        )
        val secretKey = SecretKeySpec(derivedKey, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        // The first cipher block of the buffer is the IV, the rest is the ciphertext.
        val ivBytes = sliceBytes(0, buffer, cipher.blockSize)
        val ivParameterSpec = IvParameterSpec(ivBytes)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)
        // With 16-byte AES blocks, a 48-byte buffer splits into a 16-byte IV and 32 bytes of
        // ciphertext.
        val finalPayload = sliceBytes(cipher.blockSize, buffer, buffer.size)
        return cipher.doFinal(finalPayload)
    }

    /** invoke: the name RecoverFromBackupContinuation resumes [decryptBackup] by. */
    suspend operator fun invoke(pin: String): ByteArray = decryptBackup(pin)
}
