/*
 * Holds one profile's backup data: seed bytes, mnemonic, user id, pin, whether the mnemonic and
 * Google backups succeeded, and the Google backup file name. equals and hashCode are written by
 * hand so the seed ByteArray counts by content, which keeps the two consistent for sets and maps.
 */
package models

data class BackupCredentials(
    val profileEmail: String,
    val seed: ByteArray,
    val mnemonic: String,
    val userId: String,
    val pin: String,
    val backupMnemonicSuccessful: Boolean,
    val backupGoogleSuccessful: Boolean,
    val backupGoogleFileName: String,
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BackupCredentials

        if (profileEmail != other.profileEmail) return false
        // A generated data class equals would compare the arrays by reference, so equal seed bytes
        // in two separate arrays would not match.
        if (!seed.contentEquals(other.seed)) return false
        if (mnemonic != other.mnemonic) return false
        if (userId != other.userId) return false
        if (pin != other.pin) return false
        if (backupMnemonicSuccessful != other.backupMnemonicSuccessful) return false
        if (backupGoogleSuccessful != other.backupGoogleSuccessful) return false
        if (backupGoogleFileName != other.backupGoogleFileName) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order as result = 31 * result + fieldHash, and Int
        // overflow simply wraps.
        var result = profileEmail.hashCode()
        // contentHashCode pairs with contentEquals above, so instances with equal seed bytes get
        // the same hash.
        result = 31 * result + seed.contentHashCode()
        result = 31 * result + mnemonic.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + pin.hashCode()
        result = 31 * result + backupMnemonicSuccessful.hashCode()
        result = 31 * result + backupGoogleSuccessful.hashCode()
        result = 31 * result + backupGoogleFileName.hashCode()
        return result
    }
}
