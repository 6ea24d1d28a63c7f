/*
 * Encodes one numeric field as tag bytes followed directly by the value's varint, with no length
 * prefix.
 */
package app.crypto3

import encoding.VarintEncoder
import java.math.BigInteger

/** Varint-encoded field: tag + varint value. */
internal class VarintField(val tag: ByteArray, val value: BigInteger) : KeyBytesProvider {

    override fun getKeyBytes(): ByteArray {
        return byteArrayOf(*tag, *VarintEncoder.encodeBigInteger(value))
    }
}
