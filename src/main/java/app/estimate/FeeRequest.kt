package app.estimate

import java.math.BigDecimal

/** What a fee estimate is asked for: the wallet and the amount to send. */
data class FeeRequest(val walletId: String, val amount: BigDecimal)
