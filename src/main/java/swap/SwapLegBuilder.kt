/*
 * Assembles a priced swap from a DEX price, the target asset and the sending wallet, once the
 * chain's EVM wallet and the asset price are known.
 */
package swap

import app.asset4.Asset
import app.exchange.jalveno.PriceCalculatedEntity
import app.exchange.jalveno.PriceEntity
import app.transaction3.EvmWallet
import app.wallet10.Wallet
import java.math.BigDecimal

class SwapLegBuilder(
    private val repository: QuoteRepository,
    private val fromAmount: BigDecimal,
    private val wallet: Wallet,
    private val asset: Asset,
    private val price: PriceEntity,
) : Function2<EvmWallet, BigDecimal, Any> {

    override fun invoke(ethWallet: EvmWallet, assetPrice: BigDecimal): Any {
        // Both raw totals are in the asset's smallest units. For example, 1500000 with 6 decimals
        // becomes 1.5.
        val amountOut = price.amountOutTotal
            .scaleByPowerOfTen(-asset.decimals)
        val amountOutSlippage = price.amountOutTotalWithSlippage
            .scaleByPowerOfTen(-asset.decimals)
        // Like SwapQuoteBuilder, fromAmount is expected in whole units, so it is used
        // unscaled when the rate is calculated.
        val fromGate = fromAmount
        // The rate is rounded to as many digits as the sending wallet has decimals.
        val input = FeeCalculator.calculateRate(
            fromGate,
            wallet.decimals,
            amountOut,
            assetPrice
        )
        // The gas fee is priced with the chain's coin wallet, not with the asset bought.
        val fee = FeeCalculator.calculateGasFee(
            wallet = ethWallet,
            estimateGasTotal = price.estimateGasTotal,
            gasPrice = price.gasPrice
        )
        // The slippage-adjusted total is passed on as it is and plays no part in the rate.
        return PriceCalculatedEntity(
            input,
            fee,
            amountOutSlippage,
            asset.shortName,
        )
    }

}
