package app.exchange.actions

import app.eltetro.DetailsPresenter
import app.exchange.jalveno.JalvenoFixedPriceEntity
import app.exchange.jalveno.JalvenoFullEntity
import app.exchange.jalveno.JalvenoInputEntity
import app.fee.FeeLevel
import app.fee4.FeeDetails
import app.fee4.FeeLevelHolder
import app.fee4.FeeOption
import common.ConfigState
import io.reactivex.rxjava3.core.Single
import result.EvmResult
import swap.PricingSource

/**
 * The fixed-rate details screen's request step (app.eltetro.DetailsPresenter.createRequestMapper, kind 4): the provider's
 * fixed-rate quote for the entered amount (its swap repository, from the send wallet's asset to the asset got) with the send
 * wallet's network fee at the optimal level (its pricing source) and the screen's fee description. As the presenter's
 * success wrapper maps them, a quote and a failure both come as SwapReady: the quote as EvmSuccess, the failure as EvmFailure.
 */
class SyncDependencies(private val owner: Any, private val kind: Int) :
    (JalvenoInputEntity) -> Single<ConfigState<EvmResult<JalvenoFullEntity<JalvenoFixedPriceEntity>>>> {

    override fun invoke(input: JalvenoInputEntity): Single<ConfigState<EvmResult<JalvenoFullEntity<JalvenoFixedPriceEntity>>>> {
        val presenter = owner as DetailsPresenter
        val store = presenter.orderRepository
        val quote = store.swapRepository.getFixedPrice(input.fromWallet.assetId, input.toAsset, input.amountFrom)
            .map { it as JalvenoFixedPriceEntity }
        val fee = PricingSource.buildFlow(input.fromWallet, FeeOption.Automatic, store.pricingSource)
        return Single.zip(quote, fee) { price, amount ->
            val details = FeeDetails(object : FeeLevelHolder(FeeLevel.OPTIMAL) {}, amount, presenter.repository)
            ConfigState.SwapReady(EvmResult.EvmSuccess(JalvenoFullEntity(details, price))) as ConfigState<EvmResult<JalvenoFullEntity<JalvenoFixedPriceEntity>>>
        }.onErrorReturn { ConfigState.SwapReady(EvmResult.EvmFailure(it)) }
    }
}
