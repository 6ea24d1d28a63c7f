/*
 * Describes one wallet offered by the wallet filter: display names, description, optional light
 * and dark icon URLs, extra images, a sort number and the walletId that the wallet filter compares
 * against transactions. Equality and hash cover all eight fields.
 */
package filter

import app.media.ImageUrls

class FilterWalletModel(
    val walletName: String,
    val shortName: String,
    val description: String,
    val lightIconUrl: String?,
    val darkIconUrl: String?,
    val additionalIcon: ImageUrls?,
    val sorting: Int,
    val walletId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterWalletModel

        if (walletName != other.walletName) return false
        if (shortName != other.shortName) return false
        if (description != other.description) return false
        if (lightIconUrl != other.lightIconUrl) return false
        if (darkIconUrl != other.darkIconUrl) return false
        if (additionalIcon != other.additionalIcon) return false
        // sorting takes part in equality, so the same wallet with a changed sort number is a
        // different model.
        if (sorting != other.sorting) return false
        if (walletId != other.walletId) return false

        return true
    }

    /**
     * A null icon URL or a null additionalIcon adds 0 to the hash, which keeps hashing consistent
     * with equals for null fields.
     */
    override fun hashCode(): Int {
        var result = walletName.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (lightIconUrl?.hashCode() ?: 0)
        result = 31 * result + (darkIconUrl?.hashCode() ?: 0)
        result = 31 * result + (additionalIcon?.hashCode() ?: 0)
        result = 31 * result + sorting
        result = 31 * result + walletId.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterWalletModel(walletName=$walletName, shortName=$shortName, description=$description, lightIconUrl=$lightIconUrl, darkIconUrl=$darkIconUrl, additionalIcon=$additionalIcon, sorting=$sorting, walletId=$walletId)"
    }
}
