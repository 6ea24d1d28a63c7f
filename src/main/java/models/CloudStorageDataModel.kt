/*
 * Pairs optional encrypted bytes with their backup metadata. It overrides equals and hashCode so
 * the array counts by content.
 */
package models

data class CloudStorageDataModel (
    val encryptedData: ByteArray?,
    val meta: CloudBackupMeta
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CloudStorageDataModel

        // Nullable contentEquals: two nulls are equal, and null against any array is not.
        if (!encryptedData.contentEquals(other.encryptedData)) return false
        if (meta != other.meta) return false

        return true
    }

    override fun hashCode(): Int {
        // A null array hashes to 0 here.
        var result = encryptedData.contentHashCode()
        result = 31 * result + meta.hashCode()
        return result
    }
}
