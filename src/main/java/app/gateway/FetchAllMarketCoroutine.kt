/*
 * Downloads the whole USD market list. The first 2000-row page gives the total, and if rows
 * remain, the other pages are fetched concurrently and appended in offset order.
 */
package app.gateway

import app.listing.ListRowModel as Coin
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.listing.ListResponse

suspend fun MarketDataGateway.fetchAllMarket(): ListResponse = coroutineScope {
    val defaultSize = 2000
    val coreMarketResponse = marketApi.listCoins("USD", 0, defaultSize)
    val total = coreMarketResponse.total
    val rows = mutableListOf<Coin>().apply {
        addAll(coreMarketResponse.rows)
    }
    if (coreMarketResponse.rows.size >= total) {
        return@coroutineScope ListResponse(rows, total)
    }
    // The remaining pages are requested in parallel.
    val deferredList = (defaultSize until total step defaultSize).map { offset ->
        async { fetchMarketPage(offset) }
    }
    deferredList.awaitAll().forEach { response ->
        rows += response.rows
    }
    ListResponse(rows, total)
}
