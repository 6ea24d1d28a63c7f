/*
 * Holds a wallet's secrets and backup flags. Equality and hashing are written out by hand because
 * seed is a ByteArray, which a generated data class equals would compare by reference.
 */
package app.alerts2

data class WalletCredential(
    val profileEmail: String,
    val seed: ByteArray,
    val mnemonic: String,
    val userId: String,
    val pin: String,
    val backupMnemonicSuccessful: Boolean,
    val backupGoogleSuccessful: Boolean,
    val backupGoogleResetRequired: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same class, so a subclass instance never counts as equal.
        if (javaClass != other?.javaClass) return false

        other as WalletCredential

        if (profileEmail != other.profileEmail) return false
        // contentEquals compares the seed bytes, so two credentials holding equal seeds in
        // separate arrays still match.
        if (!seed.contentEquals(other.seed)) return false
        if (mnemonic != other.mnemonic) return false
        if (userId != other.userId) return false
        if (pin != other.pin) return false
        if (backupMnemonicSuccessful != other.backupMnemonicSuccessful) return false
        if (backupGoogleSuccessful != other.backupGoogleSuccessful) return false
        return backupGoogleResetRequired == other.backupGoogleResetRequired
    }

    override fun hashCode(): Int {
        var result = profileEmail.hashCode()
        // contentHashCode keeps the hash consistent with equals, which compares the seed by
        // content.
        result = 31 * result + seed.contentHashCode()
        result = 31 * result + mnemonic.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + pin.hashCode()
        result = 31 * result + backupMnemonicSuccessful.hashCode()
        result = 31 * result + backupGoogleSuccessful.hashCode()
        result = 31 * result + backupGoogleResetRequired.hashCode()
        return result
    }
}
