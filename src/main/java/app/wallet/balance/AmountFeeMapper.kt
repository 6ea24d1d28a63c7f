/*
 * Turns each fee option into one Litecoin fee entry for a fixed wallet and amount, as an RxJava
 * mapping step, so the output keeps the input order and length.
 */
package app.wallet.balance

import fees.FeeEstimator
import app.alerts2.Fee
import app.bitcoin.FeeOption
import app.bitcoin.LtcWallet
import app.wallet10.Wallet as BaseWallet
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

class AmountFeeMapper(
    private val wallet: BaseWallet,
    private val amount: BigDecimal,
    private val feeDependencies: FeeEstimator
) : Function<List<FeeOption>, List<Fee>> {
    override fun apply(feeOptions: List<FeeOption>): List<Fee> {
        val list: MutableList<Fee> = ArrayList<Fee>()
        // The wallet must be an LtcWallet: the cast runs once per option and throws
        // ClassCastException otherwise, while an empty option list returns an empty list without
        // any cast.
        feeOptions.forEach { fee ->
            val feePerByte = fee.feePerByte
            (wallet as LtcWallet).let { wallet ->
                val price = wallet.fiatPrice
                list.add(
                    Fee.UtxoFee.LitecoinFee(
                        feePerByte,
                        fee.level,
                        feeDependencies.ltcFeeCalculator.calculateTxSize(amount, feePerByte, wallet),
                        wallet.fiatSymbol,
                        wallet.fiatName,
                        price,
                    )
                )
            }
        }
        return list
    }
}
