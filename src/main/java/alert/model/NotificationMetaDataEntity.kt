/*
 * Holds a notification's hash, optional amount and asset list, with equality and hashing taken
 * over all three.
 */
package alert.model

class NotificationMetaDataEntity(
    val hash: String,
    val amount: String?,
    override val asset: List<String>
) : BaseAssetEntity(asset) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationMetaDataEntity) return false
        if (hash != other.hash) return false
        if (amount != other.amount) return false
        if(asset != other.asset) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hash.hashCode()
        // A null amount hashes as 0, and two null amounts compare equal in equals.
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + asset.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationMetaDataEntity(hash=$hash, amount=$amount, asset=$asset)"
    }


}
