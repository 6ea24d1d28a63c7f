/*
 * Holds the values one crypto row shows. matches accepts another item only when it is a
 * CryptoRvModel with all seven fields equal, the same test the data class equality makes, and
 * getOutcome tags the row as CRYPTO.
 */
package app.listmodels

import app.media.ImageUrls

import predicate.Predicate2

import predicate.RowType

data class CryptoRvModel(
    val assetId: String,
    val walletName: String,
    val walletDescription: String,
    val walletBalance: String,
    val isSelected: Boolean,
    val walletImage: ImageUrls,
    val additionalIcon: ImageUrls?
) : Predicate2() {

    override fun matches(newItem: Predicate2): Boolean = when (newItem) {
        is CryptoRvModel -> {
            assetId == newItem.assetId &&
                walletName == newItem.walletName &&
                walletDescription == newItem.walletDescription &&
                walletBalance == newItem.walletBalance &&
                isSelected == newItem.isSelected &&
                walletImage == newItem.walletImage &&
                additionalIcon == newItem.additionalIcon
        }
        else -> false
    }

    override fun getOutcome(): RowType = RowType.CRYPTO
}
