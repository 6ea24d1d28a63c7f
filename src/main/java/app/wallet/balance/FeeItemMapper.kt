/*
 * Converts tagged amounts into Bitcoin fee entries: count becomes the per-byte rate, unit becomes
 * the fee level, status is the paper-wallet calculator's estimate at that rate, and the fiat
 * fields come from the wallet.
 */
package app.wallet.balance

import fees.FeeEstimator
import app.alerts2.Fee
import app.btc.wallet.BtcPaperWallet
import app.wallet10.Wallet as BaseWallet
import io.reactivex.rxjava3.functions.Function
import wallet.bitcoin2.TaggedAmount

class FeeItemMapper(
    private val wallet: BaseWallet,
    private val feeService: FeeEstimator
) :
    Function<List<TaggedAmount>, List<Fee>> {
    override fun apply(feeOptions: List<TaggedAmount>): List<Fee> {
        val list = arrayListOf<Fee>()

        // Each item casts the wallet to BtcPaperWallet, which throws ClassCastException for other
        // wallet types; empty input returns an empty list.
        feeOptions.forEach { fee ->
            val amount = fee.count
            (wallet as BtcPaperWallet).let { btcWallet ->
                val price = wallet.fiatPrice
                list.add(
                    Fee.UtxoFee.BitcoinFee(
                        feePerByte = amount,
                        feeLevel = fee.unit,
                        status = feeService.wpBtcFeeCalculator.estimateFee(amount, btcWallet),
                        fiatSymbol = wallet.fiatSymbol,
                        fiatName = wallet.fiatName,
                        fiatPrice = price
                    )
                )
            }
        }
        return list
    }
}
