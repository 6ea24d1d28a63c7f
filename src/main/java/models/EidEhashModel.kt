/*
 * Internal pair of optional eid and eHash byte arrays. equals and hashCode compare both by
 * content, and null matches only null.
 */
package models

internal data class EidEhashModel (
    val eid: ByteArray?, val eHash: ByteArray?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EidEhashModel

        if (!eid.contentEquals(other.eid)) return false
        if (!eHash.contentEquals(other.eHash)) return false

        return true
    }

    override fun hashCode(): Int {
        // With both arrays null the result is 31 * 0 + 0 = 0.
        var result = eid.contentHashCode()
        result = 31 * result + eHash.contentHashCode()
        return result
    }
}
