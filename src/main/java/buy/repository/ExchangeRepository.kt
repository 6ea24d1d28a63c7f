/*
 * Serves exchange assets from the local AssetDao and from ExchangeApi, and caches the provider
 * asset list. getCachedExchangeAssets reads assetsCache under one fixed key. Filling that cache
 * fetches the provider's AssetResponse and flatMaps it into stored assets split by
 * SplitAssetsMapper.
 */
package buy.repository

import app.cylevan.RepositoryFunction
import parser.AddressParser
import app.sybevia.AssetResponse
import app.coinrate.AssetDao
import app.data.state.DataStateDelegateFlow
import app.bundle.subscribeOnIoFlowable
import app.bravivik.AssetsMapperHolder
import app.exchange.jalveno.StringUtils
import app.handlers.DispatchHandler
import app.walletconnect2.ConnectActionLambda
import api.ExchangeApi
import exchange.request.PricesRequest
import functions.Function
import domain.ExchangeRepositoryContract
import flows.BalanceFlow
import flows.BalanceStream
import storage.AppStorage
import streams.CachedFlow
import operators.MappedSingle
import io.reactivex.rxjava3.core.Single

internal class ExchangeRepository(
  val exchangeApi: ExchangeApi,
  val assetsEntityMapper: AssetsMapperHolder,
  val optionDetailsEntityMapper: AddressParser,
  val assetDao: AssetDao,
  val assetsMapper: AppStorage,
) : ExchangeRepositoryContract {
  /**
   * Each emission of stored assets is mapped by DispatchHandler and then subscribed through
   * subscribeOnIoFlowable.
   */
  override fun getExchangeAssets(): BalanceStream = assetDao.getAssets()
    .map(DispatchHandler(this, 12))
    .subscribeOnIoFlowable()

  val assetsCache = DataStateDelegateFlow<StringUtils, String>(
    ConnectActionLambda(this, 1)
  )

  /**
   * forceRefresh is passed straight to the cache, and the key stays "new_exchange_assets" for
   * every call.
   */
  override fun getCachedExchangeAssets(forceRefresh: Boolean): CachedFlow =
    assetsCache.fetch("new_exchange_assets", forceRefresh)

  /**
   * fromAmount may be null and goes unchanged into PricesRequest.
   */
  override fun getExchangeOptionDetails(
    fromAsset: String,
    toAsset: String,
    fromAmount: String?
  ): MappedSingle<*> = exchangeApi
    .getOptionDetails(
      PricesRequest(
        fromAsset,
        toAsset,
        fromAmount,
      ),
    )
    .map(RepositoryFunction(this, 4))

  /**
   * The ids each provider offers, matched with the stored assets (the assets cache's load, ConnectActionLambda kind 1).
   */
  fun loadExchangeAssets(): Single<*> = exchangeApi.getExchangeAssets()
    .flatMap { ExchangeAssetsMapper(this).apply(it) as Single<*> }

  private class ExchangeAssetsMapper(
    private val exchangeRepository: ExchangeRepository,
  ) : Function<Any, Any> {
    /**
     * Input must be an AssetResponse. Its provider id lists filter the stored assets, and the
     * mapped stream is wrapped in BalanceFlow, which loadExchangeAssets then casts to Single.
     */
    override fun apply(input: Any): Any =
      exchangeRepository.run {
        (input as AssetResponse).let {
          assetDao.getAssets()
            .map(SplitAssetsMapper<Any?, Any>(this, it))
            .let(::BalanceFlow)
        }
      }
  }
}
