/*
 * Maps wallet items to asset list rows inside a page result, passing hasNextPage through
 * unchanged.
 */
package app.mapper2

import app.assets.AssetListItem
import app.media.ImageUrls
import app.media.primary2
import app.media.secondary2
import app.wallet.ListItemsResult
import app.wallet.WalletItem

/**
 * Общие функции для преобразования моделей.
 */
class ItemMapper {

    companion object {

        fun toListItems(data: List<WalletItem>, hasNextPage: Boolean): ListItemsResult {
            return ListItemsResult(
                items = data.map {
                    // Each row takes its header and subtitle from the currency name. The icon URL
                    // and id fill fiatBalance and fiatBalanceId, and the icon URL is also used for
                    // both image URLs. giftCardsEnabled is always false.
                    AssetListItem(
                        header = it.currency.name,
                        subTitle = it.currency.name,
                        fiatBalance = it.currency.icon.url,
                        fiatBalanceId = it.currency.icon.id,
                        fullPrice = it.currency.fullPrice,
                        formattedPrice = it.currency.formattedPrice,
                        iconUrl = ImageUrls(it.currency.icon.url, it.currency.icon.url),
                        giftCardsEnabled = false
                    )
                },
                hasNextPage = hasNextPage
            )
        }
    }

    /**
     * Evaluated on first access for each ItemMapper instance, then cached.
     */
    private val primaryLazy by lazy { primary2 }

    val secondaryLazy by lazy { secondary2 }

}
