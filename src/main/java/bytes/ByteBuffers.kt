package bytes

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Buffers for Solana instruction data, which is little-endian (a transfer is the u32 instruction
 * index 2, then the u64 lamports).
 */
object ByteBuffers {
    @JvmStatic
    fun allocate(size: Int): ByteBuffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
}
