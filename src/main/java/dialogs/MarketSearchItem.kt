package dialogs

import pricechange.PriceChange

/** A row of the market search: the asset's names, its price summary and changes, and the model a tap opens. */
data class MarketSearchItem(
    val tags: List<String>,
    val id: String,
    val name: String,
    val shortName: String,
    val summary: String,
    val primaryChange: PriceChange,
    val secondaryChange: PriceChange,
    val subtitle: String,
    val caption: String,
    val dataModel: MarketSearchDataModel,
)
