/*
 * Buffers message bytes through write; sign then signs everything written since the last reset
 * with Ed25519 and empties the buffer, so each signature covers one message.
 */
package signing

import keyspec.SigningKey
import org.bouncycastle.math.ec.rfc8032.Ed25519
import java.io.ByteArrayOutputStream

/**
 * Collects a message and signs it with Ed25519 (64-byte signature).
 */
class MessageSigner {
    private val buffer = ByteArrayOutputStream()

    fun reset() = buffer.reset()

    fun write(data: ByteArray, offset: Int, length: Int) = buffer.write(data, offset, length)

    fun sign(key: SigningKey): ByteArray {
        val message = buffer.toByteArray()
        val signature = ByteArray(Ed25519.SIGNATURE_SIZE)
        // The public key is read from key.bytes starting at byte 32.
        Ed25519.sign(key.seed, 0, key.bytes, 32, message, 0, message.size, signature, 0)
        reset()
        return signature
    }
}
