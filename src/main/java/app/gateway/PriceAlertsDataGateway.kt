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
import app.domain.entities.PriceAlertType
import app.model4.PaginationResponseModel
import app.api3.ProfileRepository
import pricealert.PriceAlertResponseModel
import app.pagination.QuoteEntityMapper
import di2.PriceAlertMapper
import app.fiat.FiatCurrencyGateway
import app.data.state.PairStore
import common.ConfigState

class PriceAlertsDataGateway(
    private val priceAlertsApi: PriceAlertApi,
    private val credentialGateway: TransactionRepository,
    private val paginationEntityMapper: QuoteEntityMapper,
    private val priceAlertResponseModelMapper: PriceAlertMapper,
    private val fiatCurrencyGateway: FiatCurrencyGateway,
) : ProfileRepository {
    /**
     * The credential is read on every load, so a refresh follows the currently selected
     * credential. The key is ignored.
     */
    private val allUsedAssetsDelegate: PairStore<List<String>, String> = PairStore { _: String ->
        val credentialId = credentialGateway.selectedCredentialId()
        priceAlertsApi.getUsedAssets(credentialId)
    }
    private val priceAlertsDelegate: PairStore<List<PriceAlertItemEntity>, String> = PairStore { _: String ->
        withContext(Dispatchers.IO, PriceAlertsFetchCoroutine(this, null))
    }

    override suspend fun editPriceAlert(priceAlertId: String) =
        withContext(Dispatchers.IO, EditPriceAlertCoroutine(this, priceAlertId, null))

    override fun observePriceAlerts(symbol: String, force: Boolean): Flow<List<PriceAlertItemEntity>> {
        // One cached list under "price_alerts" serves every symbol. Filtering happens after the
        // cache, and flowOn moves the cache read and the filter to IO.
        val priceAlerts = priceAlertsDelegate.observe("price_alerts", force)
        return priceAlerts.map { entities ->
            entities.filter { it.symbol == symbol }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getPriceAlert(assetId: String?, force: Boolean): PriceAlertItemEntity {
        // The same key as observePriceAlerts, so both share one cached list.
        val items = priceAlertsDelegate.fetch("price_alerts", force)
        // This throws NoSuchElementException when nothing matches. A null assetId matches the
        // first alert, and an empty list still throws.
        return items.first { alert ->
            assetId?.let { alert.walletId == it } ?: true
        }
    }

    override fun observeUsedAssets(force: Boolean): Flow<List<String>> {
        return allUsedAssetsDelegate.observe("used_assets", force)
    }

    override suspend fun updatePriceAlert(currency: String, assetId: String, alertType: PriceAlertType) =
        withContext(Dispatchers.IO, UpdatePriceAlertCoroutine(this, currency, assetId, alertType, null))

    override suspend fun loadUsedAssets() {
        withContext(Dispatchers.IO, UsedAssetsLoader(this, null))
    }

    override suspend fun deletePriceAlert(walletId: String, alertType: PriceAlertType, symbol: String) =
        withContext(Dispatchers.IO, DeletePriceAlertContinuation(this, symbol, walletId, alertType, null))

    override fun resetUsedAssets() {
        // The state is reset under the same key observeUsedAssets reads, so current observers see
        // the idle state.
        allUsedAssetsDelegate.state("used_assets").value = ConfigState.SwapIdle
    }

    suspend fun mapPriceAlertItems(response: PaginationResponseModel<PriceAlertResponseModel>): List<PriceAlertItemEntity> {
        // The page, size and total fields are dropped; only the mapped rows are returned.
        return mapPage(response).items
    }

    suspend fun mapPriceAlert(model: PriceAlertResponseModel): PriceAlertItemEntity {
        val quoteColumns = fiatCurrencyGateway.getFiatCurrencies()
        return priceAlertResponseModelMapper.map(model, quoteColumns)
    }

    suspend fun mapPage(response: PaginationResponseModel<PriceAlertResponseModel>): PaginationEntity<PriceAlertItemEntity> {
        // Fiat currencies are fetched once per page and reused for every row, rather than once per
        // alert.
        val quoteColumns = fiatCurrencyGateway.getFiatCurrencies()

        val result = response.rows.map {
            priceAlertResponseModelMapper.map(it, quoteColumns)
        }

        // Pagination fields are copied unchanged from the response.
        return PaginationEntity(result, response.page, response.pageSize, response.total, response.totalPages)
    }
}
