package domain

/**
 * The DEX swap's data source (quotes, allowance, swap and approve transactions), implemented by buy.repository.DexRepository
 * and handed to the swap's models (swap.SwapViewModel, swap.SwapService, app.exchange.flow.DexExchangeRouter).
 * Its calls are declared with DexRepository, whose results they name. The DEX swap graph (app.component3.AppComponent)
 * hands it out as its swap repository.
 */
interface DexExchangeGateway : repository.SwapRepository {
    /** A swap quote for [fromAmount] of [fromAsset] into [toAsset] for [address] (DexRepository.getSwapQuote). */
    fun getSwapQuote(fromAsset: String, toAsset: String, address: String, fromAmount: String?, slippage: Double): io.reactivex.rxjava3.core.Single<*>

    /** The swap quote in the call form swap.SwapTransactionMapper uses: [getSwapQuote]. */
    fun requestQuote(fromAsset: String, toAsset: String, address: String, fromAmount: String?, slippage: Double): io.reactivex.rxjava3.core.Single<*> =
        getSwapQuote(fromAsset, toAsset, address, fromAmount, slippage)

    /** What [address] still lets the swap contract spend of the token [assetId] (DexRepository.getAllowance). */
    fun getAllowance(assetId: String, address: String): io.reactivex.rxjava3.core.Single<app.exchange.jalveno.AllowanceEntity>

    /** The DEX price of swapping [fromAsset] into [toAsset]; [takerAddress] goes out as the request's amount (PriceRequest.amount; DexRepository.getSwapTransaction). */
    fun getSwapTransaction(fromAsset: String, toAsset: String, takerAddress: String?, slippage: Float): io.reactivex.rxjava3.core.Single<*>

    /** The approve call that lets the swap contract spend [assetId] of [takerAddress] (DexRepository.getApproveTransaction). */
    fun getApproveTransaction(assetId: String, takerAddress: String): io.reactivex.rxjava3.core.Single<*>
}
