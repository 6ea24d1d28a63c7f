package app.wallet.balance

import app.alerts2.Fee.UtxoFee
import fees.FeeEstimator
import app.wallet10.Wallet
import wallet.bitcoin2.BtcWallet
import wallet.bitcoin2.TokenAmount
import java.math.BigDecimal

/**
 * Recomputes the status of existing fee options when amount or selected options change, keeping
 * each option's rate.
 */
class FeeItemAmountMapper(
    private val wallet: Wallet,
    private val amount: BigDecimal,
    private val selectedFeeOptions: TokenAmount?,
    private val feeCalculator: FeeEstimator,
) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(fees: Any): Any {
        return (fees as List<UtxoFee.BitcoinFee>).map {
            // Same size estimate as FeeListMapper; both must agree or the status won't match the
            // listed option.
            UtxoFee.BitcoinFee.withStatus(
                it,
                feeCalculator.btcFeeCalculator.calculateTxSize(
                    amount = amount,
                    feeRate = it.feePerByte,
                    wallet as BtcWallet,
                    selectedFeeOptions?.size,
                    selectedFeeOptions?.entries,
                )
            )
        }
    }
}
