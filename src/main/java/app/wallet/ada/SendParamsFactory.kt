/*
 * Four-argument function object that builds SendTransactionUseCase.SendParams, passing the amount,
 * destination address, fee option and max-amount flag in the same order.
 */
package app.wallet.ada

import app.ada.FixedFeeOption
import java.math.BigDecimal

internal class SendParamsFactory : (BigDecimal, String, FixedFeeOption, Boolean) -> SendTransactionUseCase.SendParams {

    override fun invoke(amount: BigDecimal, addressTo: String, wallet: FixedFeeOption, isMaxAmount: Boolean,): SendTransactionUseCase.SendParams {
        return SendTransactionUseCase.SendParams(amount, addressTo, wallet, isMaxAmount)
    }

}
