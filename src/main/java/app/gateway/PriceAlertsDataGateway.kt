/*
 * Backs price alerts with two PairStores: one for the alert list under "price_alerts" and one for
 * used asset ids under "used_assets". Observers and single reads go through those stores with a
 * force flag. Create, update, delete and used-asset loading run on Dispatchers.IO. Responses
 * become PriceAlertItemEntity by pairing each model with the fiat currency list from
 * fiatCurrencyGateway.
 */
package app.gateway

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.miroto.PriceAlertApi
import app.api3.TransactionRepository
import app.domain.entities.PaginationEntity
import app.alerts2.PriceAlertItemEntity
import app.model4.PaginationResponseModel
import app.api3.ProfileRepository
import pricealert.PriceAlertResponseModel
import app.pagination.QuoteEntityMapper
import di2.PriceAlertMapper
import app.fiat.FiatCurrencyGateway
import app.data.state.PairStore
import common.ConfigState
import app.alerts2.NotificationEntity

class PriceAlertsDataGateway(
    val priceAlertApi: PriceAlertApi,
    val transactionRepository: TransactionRepository,
    private val paginationEntityMapper: QuoteEntityMapper,
    private val priceAlertResponseModelMapper: PriceAlertMapper,
    val fiatCurrencyGateway: FiatCurrencyGateway,
) : ProfileRepository {
    /**
     * The key is ignored, and the wallet id is read again on each load, so a wallet switch shows
     * up at the next load.
     */
    val usedAssetsStore: PairStore<List<String>, String> = PairStore { _: String ->
        val credentialId = transactionRepository.getCurrentWalletId()
        priceAlertApi.getUsedAssets(credentialId)
    }
    val pairStore: PairStore<List<PriceAlertItemEntity>, String> = PairStore { _: String ->
        priceAlertsFetchCoroutine()
    }

    override suspend fun createPriceAlert(assetId: String, targetPrice: String, notifications: NotificationEntity) =
        withContext(Dispatchers.IO) { createPriceAlertCoroutine(assetId, targetPrice, notifications) }

    override fun observePriceAlerts(symbol: String?, force: Boolean): Flow<ConfigState<List<PriceAlertItemEntity>>> {
        // Uses the same key as getPriceAlert, so both read one cached list.
        val priceAlerts = pairStore.flow("price_alerts", force)
        // Only a ready state is filtered; loading and other states pass through unchanged, and a
        // null symbol keeps every item. Example: items for BTC, ETH and BTC with symbol "BTC"
        // yield the two BTC items.
        return priceAlerts.map { state ->
            if (state !is ConfigState.SwapReady || symbol == null) state else ConfigState.SwapReady(state.items.filter { it.asset == symbol })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getPriceAlert(alertId: String, force: Boolean): PriceAlertItemEntity {
        val items = pairStore.fetch("price_alerts", force)
        // This throws NoSuchElementException when no alert has the id.
        return items.first { alert -> alert.id == alertId }
    }

    override fun observeUsedAssets(force: Boolean): Flow<List<String>> {
        return usedAssetsStore.observe("used_assets", force)
    }

    override suspend fun updatePriceAlert(alertId: String, targetPrice: String, notifications: NotificationEntity) =
        withContext(Dispatchers.IO) { updatePriceAlertCoroutine(alertId, targetPrice, notifications) }

    override suspend fun loadUsedAssets() {
        withContext(Dispatchers.IO) { usedAssetsLoader() }
    }

    override suspend fun deletePriceAlert(alertId: String) =
        withContext(Dispatchers.IO) { deletePriceAlertCoroutine(alertId) }

    override fun resetUsedAssets() {
        // Writes SwapIdle directly into the "used_assets" entry that observeUsedAssets reads,
        // without running the loader.
        usedAssetsStore.state("used_assets").value = ConfigState.SwapIdle
    }

    /**
     * Keeps the mapped items and drops the pagination fields.
     */
    suspend fun mapPriceAlertItems(response: PaginationResponseModel<PriceAlertResponseModel>): List<PriceAlertItemEntity> {
        return mapPage(response).items
    }

    suspend fun mapPriceAlert(model: PriceAlertResponseModel): PriceAlertItemEntity {
        // The fiat list is fetched on every call; nothing here caches it.
        val quoteColumns = fiatCurrencyGateway.fetchFiatCurrencies()
        return priceAlertResponseModelMapper.toViewModel(model, quoteColumns)
    }

    suspend fun mapPage(response: PaginationResponseModel<PriceAlertResponseModel>): PaginationEntity<PriceAlertItemEntity> {
        // Fetched once per page and shared by all items; paginationEntityMapper then pairs the
        // response's paging data with the mapped list.
        val quoteColumns = fiatCurrencyGateway.fetchFiatCurrencies()

        val result = response.data.map {
            priceAlertResponseModelMapper.toViewModel(it, quoteColumns)
        }

        return paginationEntityMapper.map(response, result)
    }

    /** The names this gateway's suspend steps had in its compiled resume states (GetAlertContinuation, MapPaginationContinuation ...). */
    suspend fun getAlert(alertId: String, force: Boolean): PriceAlertItemEntity = getPriceAlert(alertId, force)

    suspend fun mapPaginationResponseModel(response: PaginationResponseModel<PriceAlertResponseModel>): PaginationEntity<PriceAlertItemEntity> = mapPage(response)

    /**
     * Static forms of the mapping calls that take the gateway as their first argument and delegate
     * to it.
     */
    companion object {
        @JvmStatic
        suspend fun mapPriceAlertResponseModel(gateway: PriceAlertsDataGateway, model: PriceAlertResponseModel): PriceAlertItemEntity = gateway.mapPriceAlert(model)

        @JvmStatic
        suspend fun mapDataPaginationResponseModel(gateway: PriceAlertsDataGateway, response: PaginationResponseModel<PriceAlertResponseModel>): List<PriceAlertItemEntity> = gateway.mapPriceAlertItems(response)
    }
}
