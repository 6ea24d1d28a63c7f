/*
 * Converts an amount using the wallet's rate when run as a Callable, with the direction chosen by
 * the given mode.
 */
package app.wallet.sync

import app.wallet.AmountPolicy
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.Callable

class AmountCalculator(
    private val mode: AmountPolicy.AmountMode,
    private val calculator: AmountPolicy,
    private val token: Wallet,
    private val amount: BigDecimal) : Callable<BigDecimal> {
    override fun call(): BigDecimal {
        return when (mode) {
            AmountPolicy.AmountMode.BUY -> amount.multiply(token.rate)
            // A non-positive rate yields zero rather than dividing; e.g. 10 / 3 at 2 decimals
            // rounds up to 3.34.
            AmountPolicy.AmountMode.SELL -> if (token.rate <= BigDecimal.ZERO) BigDecimal.ZERO else amount.divide(
                token.rate, token.decimals, RoundingMode.CEILING
            )
        }
    }

}
