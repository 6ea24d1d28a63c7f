package dialogs

import changeformat.ChangeFormatter
import formatting.formatSigned
import io.noone.androidwallet.R
import marketdata.MarketAsset
import pricechange.PriceChange
import resources.ResourcesRepository

class SearchResultMapper(
    @JvmField val resourcesRepository: ResourcesRepository
) {
    /**
     * The format string is read from resources once, on the first map call.
     */
    private val summaryFormat: String by lazy {
        resourcesRepository.getString(R.string.market_search_summary)
    }

    fun map(from: MarketAsset): MarketSearchItem {
        // The price and the signed change fill the format's placeholders in that order, so the
        // resource must expect them in this order.
        val summary = String.format(
            summaryFormat,
            from.price,
            from.change.formatSigned()
        )
        // Each PriceChange gets its own ChangeFormatter. The last argument repeats name and
        // shortName as the parcelable payload for the selection.
        return MarketSearchItem(
            from.tags,
            from.id,
            from.name,
            from.shortName,
            summary,
            PriceChange.from(from.primaryChange, ChangeFormatter()),
            PriceChange.from(from.secondaryChange, ChangeFormatter()),
            from.subtitle,
            from.caption,
            MarketSearchDataModel(
                from.name,
                from.shortName
            )
        )
    }
}
