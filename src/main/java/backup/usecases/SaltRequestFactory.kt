package backup.usecases

import model.SaltEnvelope
import java.security.MessageDigest

/**
 * Reads a backup file for its decryption with [pin]: the file is the backup's eid (its first
 * [CreateSaltForUploadUseCase.EID_SIZE] bytes), then the encrypted message (IV, ciphertext); the eHash that the
 * backend's salt storage asks for is the SHA-256 of the eid and the PIN.
 */
class SaltRequestFactory {

    class SaltRequest(val encryptedMessage: ByteArray, val eid: ByteArray, val eHash: ByteArray, val pinBytes: ByteArray)

    fun createSaltRequest(backup: SaltEnvelope, pin: String): SaltRequest {
        val eid = backup.data.copyOfRange(0, CreateSaltForUploadUseCase.EID_SIZE)
        val pinBytes = pin.toByteArray(Charsets.UTF_8)
        return SaltRequest(backup.data.copyOfRange(eid.size, backup.data.size), eid, eHash(eid, pinBytes), pinBytes)
    }

    companion object {
        fun eHash(eid: ByteArray, pinBytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(eid + pinBytes)
    }
}
