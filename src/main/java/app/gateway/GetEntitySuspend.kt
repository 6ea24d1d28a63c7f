/*
 * Finds the market row for an asset tag and maps it with the selected fiat currency.
 */
package app.gateway

import app.mapper.MarketItemMapper
import market2.MarketEntity

suspend fun getEntity(gateway: MarketDataGateway, tag: String): MarketEntity {
    val dbMarket = gateway.marketDao.findMarketByAssetId(tag)
    val fiat = gateway.fiatCurrencyGateway.getSelectedFiatCurrency()
    // first() throws if the mapper returns an empty list.
    return MarketItemMapper.toMarketItems(dbMarket, fiat).first()
}
