/*
 * Builds a QuoteAmountEntity from a DEX quote. It scales the quote's output total to whole asset
 * units, works out the rate and fiat value against the amount sent, prices the gas in the chain's
 * coin wallet, and bundles these with the quote and the sending wallet.
 */
package swap

import app.asset4.Asset
import app.exchange.jalveno.QuoteAmountEntity
import app.exchange.jalveno.QuoteEntity
import app.transaction3.EvmWallet
import app.wallet10.Wallet
import java.math.BigDecimal

class SwapQuoteBuilder(
    private val repository: QuoteRepository,
    private val quote: QuoteEntity,
    private val asset: Asset,
    private val fromAmount: BigDecimal,
    private val wallet: Wallet
) : Function2<EvmWallet, BigDecimal, Any> {

    override fun invoke(ethWallet: EvmWallet, assetPrice: BigDecimal): Any {
        val slippageAmount = quote.amountOutTotal
        val decimalPoint = asset.decimals
        val valueTo = slippageAmount.scaleByPowerOfTen(-decimalPoint)
        // fromAmount goes in unscaled, so it must already be in whole units, like valueTo.
        val input = FeeCalculator.calculateRate(
            fromAmount,
            wallet.decimals,
            valueTo,
            assetPrice
        )
        val result = FeeCalculator.calculateGasFee(
            ethWallet,
            quote.estimateGasTotal,
            quote.gasPrice
        )
        return QuoteAmountEntity(
            quote,
            input,
            result,
            wallet
        )
    }

}
