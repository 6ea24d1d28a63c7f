/*
 * Base for addresses made of network parameters and a hash byte array. Equality and hash code
 * compare the array by content and require the same runtime class.
 */
package app.ltc.address

import app.network.NetworkParams

abstract class Address2(@Transient final val params: NetworkParams, val hash: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass instead of using is keeps a CashAddress and a Bech32Address apart
        // even when their params and bytes match.
        if (other == null || javaClass != other.javaClass) return false
        other as Address2
        if (params != other.params) return false
        return hash.contentEquals(other.hash)
    }

    override fun hashCode(): Int {
        var result = 17
        result = 23 * result + params.hashCode()
        result = 23 * result + hash.contentHashCode()
        return result
    }
}
