/*
 * Encodes one field as its tag bytes, then the varint byte count of the value, then the value
 * itself.
 */
package app.crypto3

import encoding.VarintEncoder

/** Length-delimited field: tag + varint length + value. */
internal class LengthDelimitedField(val tag: ByteArray, val value: ByteArray) : KeyBytesProvider {

    override fun getKeyBytes(): ByteArray {
        return byteArrayOf(*tag, *VarintEncoder.encodeInt(value.size), *value)
    }
}
