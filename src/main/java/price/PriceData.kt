package price

import java.math.BigDecimal

/**
 * A coin's price in the selected fiat currency (RateMapper.toRates: the stored USD price times
 * the currency's rate), keyed by [assetId].
 */
data class PriceData(
    val assetId: String,
    val fiatSymbol: String,
    val fiatText: String,
    val price: BigDecimal,
    val shortName: String,
    /** The stored USD price, before the fiat rate (the exchange submit report's amount in USD, app.exchange.ui.WalletFlowMapper). */
    val usdPrice: java.math.BigDecimal,
)
