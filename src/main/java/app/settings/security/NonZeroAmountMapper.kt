package app.settings.security

import app.alerts2.Amount
import app.functions.Function
import java.math.BigDecimal

object NonZeroAmountMapper : Function<Amount, Boolean> {
    override fun apply(amount: Amount): Boolean {
        // Compares with BigDecimal compareTo, which ignores scale.
        return amount.value.compareTo(BigDecimal.ZERO) != 0
    }
}
