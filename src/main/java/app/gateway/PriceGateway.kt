/*
 * Fetches current USD quotes and price history from the rates API and stores USD prices through
 * the coin price DAO. Stored prices are exposed converted into a fiat currency by the rate mapper.
 * Rx methods subscribe on the IO scheduler through the subscribeOnIo helpers, and suspend methods
 * switch to Dispatchers.IO. The stored-price streams come from observeAllCoinPrices, so each
 * change to the stored prices re-emits the converted rates.
 */
package app.gateway

import app.alerts2.Period
import app.api3.NotificationRepository
import app.bundle.subscribeOnIoFlowable
import app.bundle.subscribeOnIoSingle
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.currency.FiatCurrency
import app.mapper.RateMapper
import app.pricing.WalletUsdPrice
import app.rates.remote.RatesApi
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.pricing.HistoricalFiatPrice
import db.AssetPrice
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.rx3.asFlowable
import app.fiat.FiatCurrencyGateway

class PriceGateway(
    internal val priceApiService: RatesApi,
    private val coinUsdRateDao: CoinPriceDao,
    private val priceMapper: RateMapper,
    private val assetDao: AssetDao,
    private val fiatCurrencyGateway: FiatCurrencyGateway
) : NotificationRepository {

    override fun observePriceHistory(
        period: Period,
        assetId: String
    ): Single<List<HistoricalFiatPrice>> {
        // History is always requested in USD over the period's interval.
        val observer = priceApiService.getCoinHistory(
            assetId,
            "USD",
            period.interval
        )

        // Only the first selected fiat currency is read, so a later change does not affect this
        // result.
        val symbolObserver = fiatCurrencyGateway
            .getSelectedFiatCurrencyFlow().asFlowable()
            .firstOrError()

        // The asset name comes from the first emission of getByOwner; if the mapped value is not a
        // String, the cast fails the Single.
        val nameObserver = assetDao
            .getByOwner(assetId)
            .firstOrError()
            .map(FirstAssetNameMapper.instance).cast(String::class.java)

        // zip waits for all three values and fails if any one fails; PriceCombiner receives this
        // gateway along with them.
        return Single.zip(
            observer,
            symbolObserver,
            nameObserver,
            PriceCombiner(
                this
            )
        )
            .subscribeOnIoSingle()
    }

    /**
     * Missing response fields get defaults: an absent id becomes an empty string, and an absent
     * quote or 24h change becomes zero. For example, a response with null quotes yields a price of
     * 0. The symbol comes from the wallet, not from the response.
     */
    override suspend fun fetchPrice(asset: Wallet): WalletUsdPrice {
        return withContext(Dispatchers.IO) {
            val response = priceApiService.getCoinLatest(asset.assetId, "USD")

            val symbol = asset.shortName
            val walletId = response.id ?: ""
            val price = response.quotes?.price ?: BigDecimal.ZERO
            val percent24h = response.change24h ?: BigDecimal.ZERO

            WalletUsdPrice(walletId, symbol, price, percent24h)
        }
    }

    override suspend fun savePrice(assetUsdPrice: WalletUsdPrice) {
        withContext(Dispatchers.IO) {
            // Stores one USD price row built from the four fields of the given price.
            coinUsdRateDao.insertCoinPrice(
                db.AssetPrice(
                    assetUsdPrice.assetId,
                    assetUsdPrice.walletName,
                    assetUsdPrice.price,
                    assetUsdPrice.change24h
                )
            )
        }
    }

    override suspend fun savePrices(data: List<WalletUsdPrice>) {
        withContext(Dispatchers.IO) {
            // Converts every price to a database row and inserts them all in a single DAO call.
            coinUsdRateDao.insertCoinPrices(
                data.mapTo(ArrayList()) {
                    db.AssetPrice(
                        it.assetId,
                        it.walletName,
                        it.price,
                        it.change24h
                    )
                }
            )
        }
    }

    /**
     * The currency is fixed, so each emission of stored prices is converted again into that same
     * currency.
     */
    override fun observePricesInFiat(fiatCurrency: FiatCurrency) =
        Flowable.combineLatest(
            Flowable.just(fiatCurrency),
            coinUsdRateDao.observeAllCoinPrices(),
            BiFunction { fiat: FiatCurrency, rates: List<AssetPrice> -> priceMapper.toRates(rates, fiat) }
        ).subscribeOnIoFlowable()

    /** The prices in the currency of [currencyCode], while it is the selected fiat currency (a price alert's rates). */
    fun observeRates(currencyCode: String): Flowable<List<price.PriceData>> =
        fiatCurrencyGateway.observeCurrency().switchMap { if (it.code == currencyCode) observePricesInFiat(it) else Flowable.empty() }

    /**
     * Follows the selected fiat currency, so a change to either the currency or the stored prices
     * re-emits the converted rates.
     */
    override fun observePrices() =
        Flowable.combineLatest(
            fiatCurrencyGateway.getSelectedFiatCurrencyFlow().asFlowable(),
            coinUsdRateDao.observeAllCoinPrices(),
            BiFunction { fiat: FiatCurrency, rates: List<AssetPrice> -> priceMapper.toRates(rates, fiat) }
        )
            .subscribeOnIoFlowable()

    /**
     * Runs the refresh on Dispatchers.IO.
     */
    override suspend fun refreshPrices() = withContext(Dispatchers.IO) {
        fetchAllPricesCoroutine()
    }
}
