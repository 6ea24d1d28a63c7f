/*
 * An adapter row for one cryptocurrency in the filter list, reporting type CRYPTOCURRENCY. It
 * carries the row's index, name, description, optional dark and light icon URLs, an optional extra
 * image and a selected flag.
 */
package filter

import app.adapter.AdapterItem
import app.adapter.AdapterItemType
import app.media.ImageUrls

class FilterCryptocurrencyRvModel(
    val index: Int,
    val walletName: String,
    val description: String,
    val iconDarkUrl: String?,
    val iconLightUrl: String?,
    val additionalIcon: ImageUrls?,
    val isSelected: Boolean,
) : AdapterItem() {

    override fun getAction(): AdapterItemType = AdapterItemType.CRYPTOCURRENCY

    /**
     * Compares the same seven fields as equals. Any other AdapterItem subtype gives false, so a
     * row changing type counts as changed content. Toggling only isSelected also reports different
     * content, so the row is redrawn.
     */
    override fun isContentSame(newItem: AdapterItem): Boolean {
        if (newItem !is FilterCryptocurrencyRvModel) return false
        return index == newItem.index &&
                walletName == newItem.walletName &&
                description == newItem.description &&
                iconDarkUrl == newItem.iconDarkUrl &&
                iconLightUrl == newItem.iconLightUrl &&
                additionalIcon == newItem.additionalIcon &&
                isSelected == newItem.isSelected
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterCryptocurrencyRvModel) return false

        if (index != other.index) return false
        if (walletName != other.walletName) return false
        if (description != other.description) return false
        if (iconDarkUrl != other.iconDarkUrl) return false
        if (iconLightUrl != other.iconLightUrl) return false
        if (additionalIcon != other.additionalIcon) return false
        return isSelected == other.isSelected
    }

    /**
     * Null icon URLs and a null additionalIcon each contribute 0 before the 31 multiplier, so rows
     * without icons still hash consistently with equals.
     */
    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + walletName.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (iconDarkUrl?.hashCode() ?: 0)
        result = 31 * result + (iconLightUrl?.hashCode() ?: 0)
        result = 31 * result + (additionalIcon?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        return result
    }

    /**
     * The output lists the fields in declaration order. Null icons print as null.
     */
    override fun toString(): String {
        return "FilterCryptocurrencyRvModel(" +
                "index=$index, " +
                "walletName=$walletName, " +
                "description=$description, " +
                "iconDarkUrl=$iconDarkUrl, " +
                "iconLightUrl=$iconLightUrl, " +
                "additionalIcon=$additionalIcon, " +
                "isSelected=$isSelected" +
                ")"
    }
}
