/*
 * Models the market details row, which is either filled with formatted market figures and two
 * ranks or a loading placeholder; both use the details item type.
 */
package app.coin2.items

import app.coin2.ItemType
import app.list.LoadingItemModel
import app.list.Typed

sealed class InfoItem : LoadingItemModel() {

    override val content: Typed = ItemType.DETAILS

    class MarketInfo(
        val maxPrice: String,
        val minPrice: String,
        val currentPrice: String,
        val priceChange: String,
        val volume: String,
        val marketCap: String,
        val totalSupply: String,
        val maxSupply: String,
        val marketCapRank: Int,
        val volumeRank: Int,
    ) : InfoItem() {

        /**
         * Compares all ten shown fields, so a change in any figure or rank makes the list treat
         * the row as a new item, and a LoadingInfo never matches it.
         */
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is InfoItem && newItem is MarketInfo &&
                    maxPrice == newItem.maxPrice &&
                    minPrice == newItem.minPrice &&
                    currentPrice == newItem.currentPrice &&
                    volume == newItem.volume &&
                    marketCap == newItem.marketCap &&
                    priceChange == newItem.priceChange &&
                    totalSupply == newItem.totalSupply &&
                    maxSupply == newItem.maxSupply &&
                    marketCapRank == newItem.marketCapRank &&
                    volumeRank == newItem.volumeRank
        }
    }

    /**
     * Matches only the single loading instance, never a filled row.
     */
    data object LoadingInfo : InfoItem() {
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is InfoItem && newItem is LoadingInfo
        }
    }
}
