/*
 * Turns a block's height and hex id into the 2-byte and 8-byte reference values that a transaction
 * carries.
 */
package app.crypto3

import app.di2.CryptoUtils.Companion.hexToBytes
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Block reference for transaction building. */
class BlockRef(
    val blockId: String,
    val timestamp: Long,
    val blockHeight: BigInteger
) {
    /**
     * Keeps the last two bytes of the big-endian height, so 0x12345 gives 0x23 0x45.
     */
    fun encodeHeight(): ByteArray {
        val h = blockHeight.toLong()
        val buf = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN).putLong(h)
        return buf.array().copyOfRange(6, 8)
    }

    fun encodeBlockId(): ByteArray {
        return blockId.hexToBytes().copyOfRange(8, 16)
    }
}
