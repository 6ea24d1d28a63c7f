/*
 * Wraps DexApi calls for swap quotes, allowances, and swap and approval transactions, passing each
 * Single response through a mapper function chosen by a number. Nested AssetsByIdsMapper and
 * QuoteMapper adapt the repository's assetDao, braviVikMapper and priceEntityMapper to the
 * Function interface. Construction ends by wrapping two handlers that receive this repository in
 * DataStateDelegateFlow objects.
 */
package buy.repository

import quote.PriceEntityMapper as NotificationMapper
import allowance.AllowanceResponseMapper
import approve.ApproveResponseMapper
import quote.QuoteEntityMapper
import app.sybevia.PriceResponse
import app.coinrate.AssetDao
import app.data.state.DataStateDelegateFlow
import app.fee.ActionDispatcher2
import app.fee.MultiEventHandler
import app.cylevan.MapperFunction
import app.cylevan.WalletActionHandler
import app.wallet.litecoin.LtcFunctionAdapter
import app.wallet.litecoin.SwitchingFunction
import api.DexApi
import exchange.request.PriceRequest
import exchange.request.QuoteRequest
import functions.Function
import domain.DexExchangeGateway
import flows.BalanceFlow
import storage.AppStorage
import operators.MappedSingle

internal class DexRepository(
  val dexApi: DexApi,
  val allowanceResponseMapper: AllowanceResponseMapper,
  val approveResponseMapper: ApproveResponseMapper,
  val quoteEntityMapper: QuoteEntityMapper,
  val priceEntityMapper: NotificationMapper,
  val assetDao: AssetDao,
  val braviVikMapper: AppStorage,
) : DexExchangeGateway {
    /**
     * Arguments go into QuoteRequest in the same order, and a null fromAmount is passed through
     * unchanged.
     */
    override fun getSwapQuote(
        fromAsset: String,
        toAsset: String,
        address: String,
        fromAmount: String?,
        slippage: Double,
    ): MappedSingle<*> =
        dexApi
            .getQuote(
                QuoteRequest(
                    fromAsset,
                    toAsset,
                    address,
                    fromAmount,
                    slippage,
                ),
            ).map(LtcFunctionAdapter(this, 8))

    /**
     * Unlike the other calls, the allowance mapper function is given the response mapper itself
     * rather than this repository.
     */
    override fun getAllowance(
        assetId: String,
        address: String,
    ): MappedSingle<app.exchange.jalveno.AllowanceEntity> = dexApi.getAllowance(assetId, address).map(MapperFunction(allowanceResponseMapper, 10))

    /**
     * Slippage here is a Float, while getSwapQuote takes a Double; takerAddress may be null.
     */
    override fun getSwapTransaction(
        fromAsset: String,
        toAsset: String,
        takerAddress: String?,
        slippage: Float,
    ): MappedSingle<*> =
        dexApi
            .getSwapPrice(
                PriceRequest(
                    fromAsset,
                    toAsset,
                    takerAddress,
                    slippage,
                ),
            ).map(SwitchingFunction(this, 8))

    override fun getApproveTransaction(
        assetId: String,
        takerAddress: String,
    ): MappedSingle<*> = dexApi.getApproveTransaction(assetId, takerAddress).map(WalletActionHandler(approveResponseMapper, 7))

    class AssetsByIdsMapper(
        private val dexRepository: DexRepository,
    ) : Function<Any, Any> {
        override fun apply(input: Any): Any {
            // The cast checks only that input is a List, since element types are erased; a
            // non-String element fails later, where it is used.
            val allowedAssetIds = input as List<String>
            // Assets are looked up with "eth" as the only non-null filter, then narrowed by
            // CoinAssetsMapper to the allowed ids, with any coin asset placed first.
            val wrapper =
                dexRepository.assetDao
                    .findAssets(null, "eth", null)
                    .map(CoinAssetsMapper<Any?, Any>(dexRepository, allowedAssetIds))
            return BalanceFlow(wrapper)
        }
    }

    class QuoteMapper(
        private val dexRepository: DexRepository,
    ) : Function<Any, Any> {
        override fun apply(input: Any): Any {
            // Any input other than a PriceResponse throws ClassCastException.
            val response = input as PriceResponse
            return dexRepository.priceEntityMapper.map(response)
        }
    }

    /**
     * Runs after the constructor properties are assigned, so both handlers get a repository whose
     * fields are already set.
     */
    init {
    DataStateDelegateFlow(MultiEventHandler(this, 4))
    DataStateDelegateFlow(ActionDispatcher2(this, 5))
  }
}
