package mapping

import app.exchange.jalveno.JalvenoFloatPriceEntity
import app.exchange.jalveno.JalvenoFullEntity
import app.exchange.jalveno.JalvenoInputEntity
import app.fee.FeeLevel
import app.fee4.FeeDetails
import app.fee4.FeeLevelHolder
import app.fee4.FeeOption
import app.payment.WalletTransferPresenter
import common.ConfigState
import io.reactivex.rxjava3.core.Single
import result.EvmResult
import swap.PricingSource

/**
 * The float-rate details' request (app.payment.WalletTransferPresenter.createRequestMapper, kind 1): the float quote
 * for the input from the presenter's detail store (swap.DetailStore), with the send wallet's network fee at the
 * optimal level; a failed request is the failed result, and either is ready for the screen.
 */
class ActionMapper(private val presenter: WalletTransferPresenter, private val kind: Int) :
    (JalvenoInputEntity) -> Single<ConfigState<EvmResult<JalvenoFullEntity<JalvenoFloatPriceEntity>>>> {

    override fun invoke(input: JalvenoInputEntity): Single<ConfigState<EvmResult<JalvenoFullEntity<JalvenoFloatPriceEntity>>>> {
        val store = presenter.transactionService
        val level = object : FeeLevelHolder(FeeLevel.OPTIMAL) {}
        val fee = PricingSource.buildFlow(input.fromWallet, FeeOption.Automatic, store.pricingSource)
        val price = store.swapRepository.getFloatPrice(input.fromWallet.assetId, input.toAsset, input.amountFrom)
        return Single.zip(fee, price) { amount, quote ->
            EvmResult.EvmSuccess(JalvenoFullEntity(FeeDetails(level, amount, presenter.toAsset), quote as JalvenoFloatPriceEntity))
                as EvmResult<JalvenoFullEntity<JalvenoFloatPriceEntity>>
        }.onErrorReturn { EvmResult.EvmFailure(it) }
            .map { ConfigState.SwapReady(it) }
    }
}
