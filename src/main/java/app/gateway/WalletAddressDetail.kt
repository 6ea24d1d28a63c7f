package app.gateway

import app.asset4.Asset
import db.AssetPrice
import java.math.BigInteger

/** The paper wallet's summary (BitcoinWalletRepository.getSummary): its assets, the BTC and fiat rates, the block height and the address balance. */
class WalletAddressDetail(
    val assets: List<WalletAssetDetail>?,
    val btcUsdRate: Double,
    val usdRate: Double,
    val height: BigInteger,
    val balance: BigInteger?,
)

/** One of the paper wallet's assets. */
class WalletAssetDetail(val asset: Asset)

/** The BTC price row of the coin price table (the first of the rows the DAO yields), as a Double. */
class CoinPriceEntity(prices: List<AssetPrice>) {
    val price: Double? = prices.firstOrNull()?.price?.toDouble()
}
