package walletmodel

import java.nio.ByteBuffer

/**
 * The params block of a wallet id (Long.encodeTimelock): entries of tag byte, 2-byte little-endian
 * length and value. Tag 2 holds the EVM chain id as 8 big-endian bytes.
 */
class ParsedParams(block: ByteArray) : wallet_id_v1.Block {
    /** The block less its type byte and 2-byte length. */
    private val payload = block.copyOfRange(3, block.size)


    /** The reader of the chain-id entry, or null when the block has none. */
    fun callbackAdapter(): ChainIdReader? {
        var at = 0
        while (at + 3 <= payload.size) {
            val length = (payload[at + 1].toInt() and 0xFF) or ((payload[at + 2].toInt() and 0xFF) shl 8)
            if (at + 3 + length > payload.size) return null
            if (payload[at].toInt() == 2) return ChainIdReader(payload.copyOfRange(at + 3, at + 3 + length))
            at += 3 + length
        }
        return null
    }

    /** The chain-id entry as a reader of its 8 bytes; null when the block has none, or the entry is not 8 bytes long. */
    fun chainRef(): ChainRef? = callbackAdapter()?.readLong()?.let(::ChainRef)

    /** A chain-id entry that holds its 8 bytes. */
    class ChainRef(private val chainId: Long) {
        fun readLong(): Long = chainId
    }

    class ChainIdReader(private val value: ByteArray) {
        /** The chain id, or null when the entry is not 8 bytes long. */
        fun readLong(): Long? = if (value.size == 8) ByteBuffer.wrap(value).long else null
    }
}
