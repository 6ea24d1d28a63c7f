/*
 * Internal wrapper around one optional salt array, whose equality and hash follow the array's
 * contents.
 */
package models

internal data class SaltModel(
    val salt : ByteArray?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SaltModel

        return salt.contentEquals(other.salt)
    }

    override fun hashCode(): Int {
        // A null salt hashes to 0.
        return salt.contentHashCode()
    }
}
