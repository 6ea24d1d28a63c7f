/*
 * Row model for a wallet entry in a processing list, drawn with the ITEM view type and compared
 * field by field for list diffing.
 */
package app.dalralix

import app.list.Typed

import app.asset4.AssetAppearance
import app.list.LoadingItemModel
import app.media.ImageUrls
import brarenia.ItemViewType
import brarenia.ProcessingRvModelBase

/**
 * Defaults let callers omit the description, short name, rounding, appearance and indicator; the
 * data-class equals still compares every constructor field, unlike areItemsTheSame.
 */
data class BrareNiaItemRvModel(
    val walletIdentifier: String,
    val walletName: String,
    val walletNameDescription: String = "",
    val familyShortName: String = "",
    val fiatPrice: String,
    val lightIconUrl: String?,
    val darkIconUrl: String?,
    val selected: Boolean,
    val walletDescription: String,
    val additionalIcon: ImageUrls?,
    val applyImageRounding: Boolean = false,
    val appearance: AssetAppearance? = null,
    val isShowIndicator: Boolean = true
) : ProcessingRvModelBase() {
    override val content: Typed get() = ItemViewType.ITEM

    /**
     * Returns false for any item that is not a BrareNiaItemRvModel. walletNameDescription,
     * familyShortName, appearance and isShowIndicator are not compared, so changes to them alone
     * do not affect the result.
     */
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        (newItem as? BrareNiaItemRvModel)?.also { other ->
            if (other.walletIdentifier != walletIdentifier) return false
            // A matching identifier is not enough, because every remaining compared field must
            // also be equal, so a price change such as "1.00" to "1.01" gives false.
            if (other.walletName != walletName) return false
            if (other.fiatPrice != fiatPrice) return false
            if (other.lightIconUrl != lightIconUrl) return false
            if (other.darkIconUrl != darkIconUrl) return false
            if (other.selected != selected) return false
            if (other.walletDescription != walletDescription) return false
            if (other.additionalIcon != additionalIcon) return false
            if (other.applyImageRounding != applyImageRounding) return false
            // Reached only when all nine compared fields are equal.
            return true
        }
        return false
    }
}
