/*
 * Derives a key in the PBKDF2 manner, using HMAC-SHA512 keyed by the password. deriveKey computes
 * blocks numbered from 1, concatenates them and truncates the result to keyLength. computeBlock
 * runs the iterations for one block index and XORs each HMAC output into a running result. Any
 * exception raised during derivation is rethrown wrapped in a RuntimeException.
 */
package app.crypto4

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.ceil
import kotlin.math.pow

object Pbkdf2 {
    /**
     * The first iteration MACs the salt followed by the 4-byte big-endian block index. Each later
     * iteration MACs the previous output and XORs it into t. When times is 0 the loop never runs
     * and null is returned.
     */
    @Throws(Exception::class)
    private fun computeBlock(times: Int, index: Int, password: ByteArray, salt: ByteArray): ByteArray? {
        val signingKey = SecretKeySpec(password, "HmacSHA512")
        val mac = Mac.getInstance(signingKey.algorithm)
        mac.init(signingKey)

        var t: ByteArray? = null
        var u: ByteArray? = null

        for (i in 0 until times) {
            if (i == 0) {
                val indexBuff = ByteBuffer.allocate(4)
                indexBuff.order(ByteOrder.BIG_ENDIAN)
                indexBuff.putInt(index)
                val indexBytes = indexBuff.array()

                val input = ByteArray(salt.size + indexBytes.size)
                System.arraycopy(salt, 0, input, 0, salt.size)
                System.arraycopy(indexBytes, 0, input, salt.size, indexBytes.size)

                t = mac.doFinal(input)
                mac.reset()
                u = t
            } else {
                u = mac.doFinal(u)
                mac.reset()
                for (j in t!!.indices) {
                    t[j] = (t[j].toInt() xor u!![j].toInt()).toByte()
                }
            }
        }
        return t
    }

    fun deriveKey(times: Int, keyLength: Int, password: ByteArray, salt: ByteArray): ByteArray {
        val result = ByteArrayOutputStream()

        try {
            val hmacSHA512Length = 20
            // Rejects key lengths above (2^32 - 1) times the per-block length used here.
            if (keyLength <= (2.0.pow(32) - 1) * hmacSHA512Length) {
                // The block count is derived from 20, not from the MAC output size. For keyLength
                // 64 this gives ceil(64 / 20) = 4 blocks of 64 bytes each, so 256 bytes are
                // written.
                val total = ceil(keyLength.toDouble() / hmacSHA512Length.toDouble()).toInt()
                for (i in 1..total) {
                    val t = computeBlock(times, i, password, salt)
                    result.write(t)
                }
            } else {
                throw IllegalArgumentException("derived key too long")
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

        val resultBytes = ByteArray(keyLength)
        // Only the first keyLength bytes of the concatenated blocks are kept.
        System.arraycopy(result.toByteArray(), 0, resultBytes, 0, keyLength)
        return resultBytes
    }
}
