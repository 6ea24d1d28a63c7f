/*
 * Stores optional eID and eHash arrays along with a required salt array, and compares all three by
 * content.
 */
package models

data class SaltStorageDataModel (
    val eID: ByteArray?,
    val eHash: ByteArray?,
    val salt: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SaltStorageDataModel

        // Two null eID arrays count as equal, and null against an array does not.
        if (!eID.contentEquals(other.eID)) return false
        if (!eHash.contentEquals(other.eHash)) return false
        return salt.contentEquals(other.salt)
    }

    override fun hashCode(): Int {
        // For example, with eID and eHash null and an empty salt array, the result is 31 * (31 * 0
        // + 0) + 1 = 1.
        var result = eID.contentHashCode()
        result = 31 * result + eHash.contentHashCode()
        result = 31 * result + salt.contentHashCode()
        return result
    }
}
