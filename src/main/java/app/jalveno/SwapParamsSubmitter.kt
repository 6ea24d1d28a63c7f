/*
 * Forwards the six submission arguments to the swap service's createProcessingPayload and adds the
 * wallet id from the fee entity inside the transfer held in walletState. walletState must hold a
 * JalvenoTransferTxEntity whose entity is a FeeCalculatedEntity; an empty Optional or another type
 * throws.
 */
package app.jalveno

import app.common.Optional
import app.exchange.jalveno.JalvenoTransferTxEntity
import app.exchange.jalveno.FeeCalculatedEntity
import app.exchange.jalveno.RateType
import app.analytics.AnalyticsParams as AssetParamEntity

class SwapParamsSubmitter(
    val viewModel: SwapViewModel,
    val walletState: Optional<*>
) : (AssetParamEntity, AssetParamEntity, String, String, RateType, String) -> Unit {

    override fun invoke(
        assetParamsFrom: AssetParamEntity,
        assetParamsTo: AssetParamEntity,
        amountFrom: String,
        amountUsd: String,
        rateType: RateType,
        hash: String
    ) {
        viewModel.swapService.createProcessingPayload(
            assetParamsFrom, assetParamsTo, amountFrom, amountUsd, rateType, hash,
            ((walletState.`val`!! as JalvenoTransferTxEntity<*>).entity as FeeCalculatedEntity).walletId
        )
    }
}
