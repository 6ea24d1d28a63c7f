/*
 * Fetches the price API's coin list and turns each row into a WalletUsdPrice; a null rows list
 * gives an empty result.
 */
package app.gateway

import app.pricing.WalletUsdPrice
import app.rates.remote.ConvertRequest
import java.math.BigDecimal

internal suspend fun PriceGateway.fetchAllPricesCoroutine() =
    priceApiService.listCoins(ConvertRequest()).rows.orEmpty()
        .mapNotNull { status ->
            val id = status.id
            val symbol = status.symbol
            // Rows lacking id or symbol are dropped, while a missing price or 24h change defaults
            // to zero.
            if (id != null && symbol != null) {
                WalletUsdPrice(
                    id,
                    symbol,
                    status.price ?: BigDecimal.ZERO,
                    status.percentChange24h ?: BigDecimal.ZERO
                )
            } else {
                null
            }
        }
        .toList()
