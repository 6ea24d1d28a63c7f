package app.wallet.balance

import app.alerts2.Fee.UtxoFee
import fees.FeeEstimator
import app.wallet10.Wallet
import wallet.bitcoin2.BtcWallet
import wallet.bitcoin2.TaggedAmount
import wallet.bitcoin2.TokenAmount
import java.math.BigDecimal

/**
 * Turns fee tiers into Bitcoin fee options, estimating each transaction size at that tier's
 * per-byte rate.
 */
class FeeListMapper(
    private val wallet: Wallet,
    private val amount: BigDecimal,
    private val selectedFeeOptions: TokenAmount?,
    private val feeCalculator: FeeEstimator,
) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Output keeps input order and length; an empty list gives no options.
        return (t as List<TaggedAmount>).map {
            val fee = it.count
            UtxoFee.BitcoinFee(
                fee,
                it.unit,
                feeCalculator.btcFeeCalculator.calculateTxSize(
                    amount = amount,
                    feeRate = fee,
                    wallet as BtcWallet,
                    selectedFeeOptions?.size,
                    selectedFeeOptions?.entries,
                ),
                wallet.fiatSymbol,
                wallet.fiatName,
                wallet.fiatPrice,
            )
        }
    }
}
