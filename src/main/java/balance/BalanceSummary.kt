package balance

import java.math.BigDecimal

/**
 * The main list's balance card (app.bits.WalletViewMapper's main-list role): the total in fiat,
 * its change over the period, and whether amounts are shown.
 */
data class BalanceSummary(
    val total: Total,
    val change: Change,
    val isVisible: Boolean,
) {
    /** The total amount and its text as the card shows it. */
    data class Total(val amount: BigDecimal, val formatted: String)

    /** How much the total moved (its sign picks the card's colours and icon), and the label the change text carries. */
    data class Change(val delta: BigDecimal, val label: String)
}
