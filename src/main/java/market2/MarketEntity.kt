package market2

import java.math.BigDecimal

/**
 * BigDecimal keeps price exact; market cap, volume and both supply figures may be null.
 */
data class MarketEntity(
        val cmcId: Long,
        val assetIds: List<String>,
        val name: String,
        val shortName: String,
        val price: BigDecimal,
        val fiatSymbol: String,
        val growth24h: Float,
        val growth7d: Float,
        val isFavorite: Boolean,
        val darkIconUrl: String,
        val lightIconUrl: String,
        val rank: Long,
        val marketCap: BigDecimal?,
        val volume: BigDecimal?,
        val maxSupply: BigDecimal?,
        val totalSupply: BigDecimal?
) {
    /** The asset's ticker under the name the market card's supply label reads it by (app.fee.FeeSupplyDelegate kind 1). */
    val symbol: String get() = shortName

    /** The figures under the names the wallet details' market row (app.wallet.details.CombineFlow) reads: the day's
     *  change in percent (it sits beside one day of prices), the total supply (shown with the ticker, by
     *  app.fee.FeeSupplyDelegate kind 1) and the fiat sign put before the day's high and low prices. */
    val changePercent: Float get() = growth24h
    val high: BigDecimal? get() = totalSupply
    val fiatName: String get() = fiatSymbol
}
