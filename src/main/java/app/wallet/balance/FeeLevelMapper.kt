/*
 * RxJava mapping step that rebuilds each Litecoin fee for a given send amount. For every fee, the
 * LTC fee calculator's calculateTxSize fills the third field from the amount, the fee's input
 * count and the wallet, while the other fields are copied unchanged and list order is kept.
 */
package app.wallet.balance

import app.alerts2.Fee.UtxoFee.LitecoinFee
import java.math.BigDecimal
import app.bitcoin.LtcWallet
import io.reactivex.rxjava3.functions.Function
import app.wallet10.Wallet

class FeeLevelMapper(
    private val asset: Wallet,
    private val amount: BigDecimal,
    private val feeService: GetFeeUseCase,
) : Function<List<LitecoinFee>, List<LitecoinFee>> {
    override fun apply(fees: List<LitecoinFee>): List<LitecoinFee> = fees.map {
        feeService.ltcFeeCalculator.run {
            LitecoinFee(
                it.inputCount,
                it.level,
                calculateTxSize(amount, it.inputCount, asset as LtcWallet),
                it.fiatSymbol,
                it.fiatShortName,
                it.fiatPrice
            )
        }
    }
}
