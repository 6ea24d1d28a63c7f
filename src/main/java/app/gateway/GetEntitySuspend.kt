package app.gateway

import app.mapper.MarketItemMapper

suspend fun getEntity(gateway: MarketDataGateway, tag: String): MarketItem {
    val dbMarket = gateway.marketDao.findMarketByAssetId(tag)
    val fiat = gateway.fiatCurrencyGateway.getFiatCurrency()
    // Throws when the mapper returns no items for this tag.
    return MarketItemMapper.toMarketItems(dbMarket, fiat).first()
}
