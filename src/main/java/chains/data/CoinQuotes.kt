package chains.data

import app.asset4.Asset
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import app.media.ImageUrls
import common.Optional
import db.AssetInfo
import db.AssetPrice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The stored coin asset of one chain family ("trx", "sol", "xrp": its "coin" row) with its USD price and
 * the selected fiat: what the Tron, Solana and XRP gateways show their wallets and history with.
 */
class CoinQuotes(
    private val family: String,
    private val assetDao: AssetDao,
    private val coinUsdRateDao: CoinPriceDao,
    private val fiatCurrencyGateway: FiatCurrencyGateway,
) {
    /** The coin asset with its USD prices (an empty list and Optional without them). */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observePrices(): Flow<Pair<List<AssetPrice>, Optional<AssetInfo>>> =
        assetDao.observeAll(family, "coin").flatMapLatest { assets ->
            val asset = assets.firstOrNull()
            // Without an asset a single empty price list is emitted, so combine downstream is not stalled.
            val prices = if (asset != null) coinUsdRateDao.observeCoinPricesByName(asset.id) else flowOf(emptyList())
            prices.map { Pair(it, Optional(asset)) }
        }

    /** The coin asset with its USD price (empty Optionals without them). */
    fun observeAsset(): Flow<Pair<Optional<AssetPrice>, Optional<AssetInfo>>> =
        observePrices().map { (prices, asset) -> Pair(Optional(prices.firstOrNull()), asset) }

    /** [rows] shown with the coin's quote; empty while the coin asset is not stored. */
    fun <R, T> observe(rows: Flow<List<R>>, map: suspend (R, Quote) -> T): Flow<List<T>> =
        combine(rows, observeAsset(), fiatCurrencyGateway.getSelectedFiatCurrencyFlow()) { list, (price, asset), fiat ->
            val info = asset.value
            if (info == null) emptyList() else Quote(info, price.value, fiat).let { quote -> list.map { map(it, quote) } }
        }.flowOn(Dispatchers.IO)

    /** The stored coin asset (throws while it is not stored). */
    suspend fun storedAsset(): AssetInfo = assetDao.observeAll(family, "coin").first().first()

    /** The coin's price in the selected fiat now (zero without a price). */
    suspend fun fiatPrice(): BigDecimal =
        fiatCurrencyGateway.getSelectedFiatCurrency().rate.multiply(observeAsset().first().first.value?.price ?: BigDecimal.ZERO)
}

/** The coin asset, its USD price and the selected fiat. */
class Quote(val asset: AssetInfo, price: AssetPrice?, val fiat: FiatCurrency) {
    /** The coin's price in the selected fiat; zero without a price. */
    val fiatPrice: BigDecimal = price?.price?.multiply(fiat.rate) ?: BigDecimal.ZERO
    val growth: BigDecimal = price?.change24h ?: BigDecimal.ZERO

    /** [value] in smallest units of the coin, in the selected fiat. */
    fun toFiat(value: BigInteger): BigDecimal = value.toFiat(asset.decimals, fiatPrice)

    /** A wallet row of the coin shown with this quote: [make] gets the coin's fields, the row adds its own. */
    fun <W> wallet(make: CoinWalletFields<W>): W = make(asset.name, asset.shortName, asset.id, asset.lightLogo ?: "",
        asset.darkLogo ?: "", null, fiat.code, fiat.symbol, fiatPrice, growth, asset.decimals)
}

/**
 * The constructor parameters the Solana and Tron wallets start with, in their order: name, short name, asset id, light and
 * dark icon, extra icons, fiat name and symbol, fiat price, growth, decimals.
 */
typealias CoinWalletFields<W> = (String, String, String, String, String, ImageUrls?, String, String, BigDecimal, BigDecimal, Int) -> W

/** A new wallet of this asset, not priced yet: [make] gets the asset's fields. */
fun <W> Asset.newWallet(make: CoinWalletFields<W>): W = make(name, shortName, identifier, lightLogo ?: "", darkLogo ?: "", null, "", "",
    BigDecimal.ZERO, BigDecimal.ZERO, decimals)

/** This amount in smallest units ([decimals]) times [price]. */
fun BigInteger.toFiat(decimals: Int, price: BigDecimal): BigDecimal = toBigDecimal().scaleByPowerOfTen(-decimals).multiply(price)
