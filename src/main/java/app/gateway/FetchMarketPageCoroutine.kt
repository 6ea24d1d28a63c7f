/*
 * Fetches one USD market page of at most 2000 rows, starting at offset.
 */
package app.gateway

import app.listing.ListResponse

suspend fun MarketDataGateway.fetchMarketPage(offset: Int): ListResponse {
    val defaultSize = 2000
    return marketApi.listCoins("USD", offset, defaultSize)
}
