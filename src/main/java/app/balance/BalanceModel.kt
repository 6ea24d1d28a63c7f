package app.balance

import java.math.BigDecimal

/**
 * A balance amount kept both as an exact BigDecimal and as preformatted text.
 */
data class BalanceModel(
    val value: BigDecimal,
    val currencySymbol: String,
    val formattedValue: String
) {
    companion object {
        /** The fiat total's text: the currency symbol, a space, the amount (as the alert rows show it, "$ 1,500.5"). */
        const val format = "%s %s"
    }
}
