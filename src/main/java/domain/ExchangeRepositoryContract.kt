package domain

import flows.BalanceStream
import kotlinx.coroutines.rx3.asObservable
import operators.MappedSingle
import streams.CachedFlow

/**
 * The exchange's asset and option source, implemented by buy.repository.ExchangeRepository and handed to the swap model
 * (swap.SwapViewModel). Its calls are declared with ExchangeRepository, whose results they name.
 */
interface ExchangeRepositoryContract {

    /** The stored assets the exchange may offer. */
    fun getExchangeAssets(): BalanceStream

    /** The exchange's assets split by provider, from the cache unless [forceRefresh] asks for a new load. */
    fun getCachedExchangeAssets(forceRefresh: Boolean): CachedFlow

    /** The exchange's options for swapping [fromAmount] (null: no amount yet) of [fromAsset] into [toAsset]. */
    fun getExchangeOptionDetails(fromAsset: String, toAsset: String, fromAmount: String?): MappedSingle<*>

    /** [getExchangeOptionDetails] as the swap screen's fee range load calls it (app.wallet.litecoin.LitecoinActionHandler kind 9: the options for an amount of "0"). */
    fun loadBalance(fromAsset: String, toAsset: String, fromAmount: String?): MappedSingle<*> = getExchangeOptionDetails(fromAsset, toAsset, fromAmount)

    /** The cached exchange assets (both providers' lists) as load states (app.gateway.AvailableCryptoOperationGateway: which assets can be exchanged). */
    fun observeFees(forceRefresh: Boolean): io.reactivex.rxjava3.core.Observable<state.ContentResult<app.exchange.jalveno.SessionItem>> =
        getCachedExchangeAssets(forceRefresh).asObservable().map {
            when (it) {
                is app.datastate.FlowState.Success -> state.ContentResult(app.exchange.jalveno.SessionItem(it.value.jalvenoAssets + it.value.yetAnotherDefiAssets))
                is app.datastate.FlowState.Error -> state.ContentResult(error = it.error)
                else -> state.ContentResult(isLoading = true)
            }
        }
}
