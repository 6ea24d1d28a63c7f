/*
 * Adds the token entries held in an EVM result to a wallet balance, for use as an Rx mapping step.
 * Nothing is added when the Optional is empty, the result is not a success, or its value is not a
 * TokenAmount.
 */
package app.fee

import wallet.bitcoin2.TokenAmount
import app.bundle.sumOfDecimals
import app.operation.TransactionBase
import result.EvmResult
import common.Optional as OptionalValue
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

class WalletBalanceMapper2(
    val balanceState: OptionalValue<EvmResult<TransactionBase>>,
    val tokenInfo: Wallet,
    ) : Function<BigDecimal, BigDecimal> {

    // Adds the token entries of a successful result, scaled by the wallet's decimals, to the balance.
    override fun apply(walletBalance: BigDecimal): BigDecimal {
        val result = balanceState.value
        // Any result other than a success counts as having nothing to add.
        val resultWrapper = if (result is EvmResult.EvmSuccess<*>) {
            result
        } else {
            null
        }
        val resultValue = resultWrapper?.value
        val transactionBase = resultValue ?: return walletBalance
        if (transactionBase !is TokenAmount) {
            return walletBalance
        }
        val tokenAmount = transactionBase.entries
        // Each entry's value becomes a BigDecimal through SwitchFunction kind 0 before summing.
        val balance = sumOfDecimals(tokenAmount, SwitchFunction(0))
        // The sum is in the smallest unit. For example, 1500000 with 6 decimals gives 1.5, so a
        // balance of 2 becomes 3.5.
        val moved = balance.movePointLeft(tokenInfo.decimals)
        return moved.add(walletBalance)
    }
}
