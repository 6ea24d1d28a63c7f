package app.balance

import java.math.BigDecimal

/**
 * A balance amount kept both as an exact BigDecimal and as preformatted text.
 */
data class BalanceModel(
    val value: BigDecimal,
    val currencySymbol: String,
    val formattedValue: String
)
