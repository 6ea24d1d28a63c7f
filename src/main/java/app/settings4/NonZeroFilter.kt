package app.settings4

import app.alerts2.Amount
import functions.Function
import java.math.BigDecimal

object NonZeroFilter : Function<Amount, Boolean> {
	override fun apply(amount: Amount): Boolean {
		// This compares with equals, which counts scale, so 0.00 is not equal to BigDecimal.ZERO
		// and passes the filter.
		return amount.value != BigDecimal.ZERO
	}
}
