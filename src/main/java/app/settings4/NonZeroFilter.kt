package app.settings4

import app.alerts2.Amount
import functions.Function
import java.math.BigDecimal

object NonZeroFilter : Function<Amount, Boolean> {
	override fun apply(amount: Amount): Boolean {
		// This compares with compareTo, which ignores scale, so 0.00 equals BigDecimal.ZERO
		// and is filtered out.
		return amount.value.compareTo(BigDecimal.ZERO) != 0
	}
}
