package app.assets

import app.media.ImageUrls

/** One asset row of a list, as app.mapper2.ItemMapper builds it from a wallet item. */
data class AssetListItem(
    val header: String,
    val subTitle: String,
    val fiatBalance: String?,
    val fiatBalanceId: String?,
    val fullPrice: String,
    val formattedPrice: String,
    val iconUrl: ImageUrls,
    val giftCardsEnabled: Boolean
)
