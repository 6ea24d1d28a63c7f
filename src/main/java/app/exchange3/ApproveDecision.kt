/*
 * Either an approval must come first, carrying its amount, or the quote goes ahead directly.
 */
package app.exchange3

import app.exchange.jalveno.ApproveAmountEntity
import app.exchange.jalveno.QuoteAmountEntity

sealed class ApproveDecision {
    data class NeedApprove(val approve: ApproveAmountEntity) : ApproveDecision()
    data class NoNeedApprove(val quote: QuoteAmountEntity) : ApproveDecision()
}
