package app.gateway

import app.api3.HistoryRepository
import app.coinrate.CoinUsdRateDaoContract
import app.mapper.MarketItemMapper
import app.token.TokenInfo
import coins.api2.CoinsApi
import common.Optional
import fiatcurrency.FiatCurrencyGateway
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import market.MarketEntity
import market.MarketDao

class MarketDataGateway(
    val marketApi: CoinsApi,
    val marketDao: MarketDao,
    private val credentialDao: CoinUsdRateDaoContract,
    private val marketItemMapper: MarketItemMapper,
    val fiatCurrencyGateway: FiatCurrencyGateway,
) : HistoryRepository {

    /**
     * Save market data in database.
     *
     * @param marketList [List] of [MarketEntity] instances.
     */
    override suspend fun updateMarket(marketList: List<MarketEntity>) {
        // The count is read once, so every row written in this call carries the same value even if
        // the DAO count changes while the list is mapped.
        withContext(Dispatchers.IO) {
            val count = credentialDao.getIdCredential()
            // replaceAll gets the whole mapped list in one call. An empty marketList is still
            // passed through.
            marketDao.replaceAll(marketList.mapTo(ArrayList()) { marketEntity: MarketEntity ->

                TokenInfo(
                    marketEntity.cmcId,
                    count,
                    marketEntity.assetIds,
                    marketEntity.name,
                    marketEntity.shortName,
                    marketEntity.price,
                    marketEntity.growth24h,
                    marketEntity.growth7d,
                    marketEntity.darkIconUrl,
                    marketEntity.lightIconUrl,
                    marketEntity.rank,
                    marketEntity.marketCap,
                    marketEntity.volume,
                    marketEntity.maxSupply,
                    marketEntity.totalSupply,
                )
            })
        }
    }

    /**
     * Get all markets combined with the fiat currency.
     *
     * @return instance of [Flow] with [List] of [MarketEntity] instances.
     */
    override fun observeMarkets(): Flow<List<MarketEntity>> =
        marketDao.getAllMarkets().combine(
            fiatCurrencyGateway.getSelectedFiatCurrencyFlow(),
            MarketItemMapper::toMarketItems,
        ).flowOn(Dispatchers.IO)

    /**
     * Get particular market.
     *
     * @param assetId Particular asset id value.
     * @return instance of [Flow] with [Optional] of [MarketEntity] instance.
     */
    override fun observeEntityByAssetId(assetId: String): Flow<Optional<MarketEntity>> =
        marketDao.searchMarkets(assetId).combine(
            fiatCurrencyGateway.getSelectedFiatCurrencyFlow(),
            MarketItemMapper::toMarketItems,
        ).map { Optional(it.firstOrNull()) }.flowOn(Dispatchers.IO)

    /**
     * Refresh particular market by [assetId].
     *
     * @param assetId Particular asset id.
     */
    override suspend fun refreshMarketByAssetId(assetId: String) =
        withContext(Dispatchers.IO) { fetchMarket(this@MarketDataGateway).also { updateMarket(it) }.firstOrNull { assetId in it.assetIds } }

    /**
     * Load list of markets.
     */
    override suspend fun loadMarkets() =
        withContext(Dispatchers.IO) { updateMarket(fetchMarket(this@MarketDataGateway)) }
}
