/*
 * Loads every market row on the IO dispatcher, keeps rows that pass isComplete, and merges rows
 * sharing a cmcId into one MarketEntity. The first row seen for a cmcId supplies the name, price,
 * growth, rank, icons and supply fields. Later rows with that cmcId only add their id to assetIds.
 */
package app.gateway

import app.market.MarketEntity
import app.shimmer.CollectionUtils.wrapSingleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal

suspend fun fetchMarket(marketGateway: MarketDataGateway): List<MarketEntity> {
    val result = withContext(Dispatchers.IO) { marketGateway.fetchAllMarket() }
    val data = result.rows.filter { it.isComplete() }
    val groupedData: MutableMap<Long, MarketEntity> = HashMap()
    for (marketItem in data) {
        val cmcId = marketItem.cmcId
        // For example, rows with ids "a" then "b" under one cmcId end with assetIds ["b", "a"].
        if (groupedData.containsKey(cmcId)) {
            val currentEntity = groupedData[cmcId]
            // A row with a null id adds nothing but still counts as seen for its cmcId.
            val addressed = marketItem.id?.let { wrapSingleton(it) } ?: listOf()
            // the new tag goes before the tags already collected
            groupedData[cmcId] = currentEntity!!.copy (
                assetIds = addressed + currentEntity.assetIds,
            )
        } else {
            val addressed = marketItem.id?.let { wrapSingleton(it) } ?: listOf()
            // Missing values fall back to defaults: price to zero, growth to 0f, icon URLs to
            // empty strings and rank to Long.MIN_VALUE.
            val newEntity = MarketEntity(
                cmcId = cmcId,
                assetIds = addressed,
                name = marketItem.name!!,
                shortName = marketItem.symbol!!,
                price = marketItem.price ?: BigDecimal.ZERO,
                fiatSymbol = "$",
                growth7d = marketItem.percent_change_7d?.toFloat() ?: 0f,
                growth24h = marketItem.percent_change_24h?.toFloat() ?: 0f,
                isFavorite = false,
                darkIconUrl = marketItem.logos?.dark ?: "",
                lightIconUrl = marketItem.logos?.light ?: "",
                rank = marketItem.rank ?: Long.MIN_VALUE,
                marketCap = marketItem.market_cap,
                volume = marketItem.volume_24h,
                maxSupply = marketItem.max_supply,
                totalSupply = marketItem.totalSupply
            )
            groupedData[cmcId] = newEntity
        }
    }
    // The result follows HashMap order, not the order of the fetched rows.
    return groupedData.values.toList()
}
