package swap

import app.asset4.Asset
import app.exchange.jalveno.AssetType
import app.exchange.jalveno.EstimateStatus
import app.exchange.jalveno.FeeEstimate
import app.exchange.jalveno.OptionsEntity
import app.exchange.jalveno.PinFragment
import app.fee4.FeeDetails
import app.sybevia.PriceDetailsResponse
import app.wallet10.Wallet
import common.FeeState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

/**
 * The exchange's options for sending [amount] from [wallet] into [toAsset], with the send's fee (app.exchange.ui.SendViewModel):
 * an offer that expires is a fixed rate, the others float.
 */
class FeeOptionsRequest(
    private val swap: SwapViewModel,
    private val wallet: Wallet,
    private val toAsset: Asset,
    private val amount: BigDecimal,
) : Function<FeeDetails, Single<FeeState<OptionsEntity>>> {
    override fun apply(fee: FeeDetails): Single<FeeState<OptionsEntity>> =
        swap.network.getExchangeOptionDetails(wallet.assetId, toAsset.identifier, amount.toPlainString())
            .map { offers ->
                val options = (offers as List<*>).filterIsInstance<PriceDetailsResponse>().map {
                    val type = if (it.expiredAt != null) AssetType.FIXED_RATE else AssetType.FLOATING_RATE
                    PinFragment(type, it.amountTo?.toBigDecimalOrNull(), estimate(type, it), it.amountFrom.toBigDecimalOrNull(), it.id, it.expiredAt)
                }
                FeeState(OptionsEntity(options, fee))
            }

    /**
     * The provider's estimate of one offer: quotable only when the server's status says "SUCCESS" (its other statuses,
     * "OUT_OF_RANGE", "PAIR_NOT_FOUND", as app.cylevan.RequestDispatcher reads them, are no quote), its network fee
     * (zero when it names none) and its limits.
     */
    private fun estimate(type: AssetType, offer: PriceDetailsResponse): FeeEstimate {
        val status = if (offer.status == "SUCCESS") EstimateStatus.SUCCESS else EstimateStatus.OUT_OF_RANGE
        return FeeEstimate(status, type, offer.gas?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
            offer.amountMin?.toBigDecimalOrNull(), offer.amountMax?.toBigDecimalOrNull())
    }
}
