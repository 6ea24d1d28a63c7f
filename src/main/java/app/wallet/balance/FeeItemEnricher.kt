/*
 * Rebuilds each Bitcoin fee with a status, taken from the paper-wallet calculator's estimate at
 * that fee's per-byte rate, keeping order and count.
 */
package app.wallet.balance

import fees.FeeEstimator
import app.alerts2.Fee
import app.btc.wallet.BtcPaperWallet
import app.wallet10.Wallet as BaseWallet
import io.reactivex.rxjava3.functions.Function

class FeeItemEnricher(
    private val wallet: BaseWallet,
    private val feeService: FeeEstimator
) :
    Function<List<Fee.UtxoFee.BitcoinFee>, List<Fee.UtxoFee.BitcoinFee>> {
    override fun apply(feeOptions: List<Fee.UtxoFee.BitcoinFee>): List<Fee.UtxoFee.BitcoinFee> {
        val list = arrayListOf<Fee.UtxoFee.BitcoinFee>()
        // The wallet is cast to BtcPaperWallet for each fee, so any other wallet type throws on
        // the first item; an empty list skips the cast.
        feeOptions.forEach { fee ->
            list.add(
                Fee.UtxoFee.BitcoinFee.withStatus(
                    fee, feeService.wpBtcFeeCalculator.estimateFee(
                        fee.feePerByte, wallet as BtcPaperWallet
                    )
                )
            )
        }
        return list
    }
}
