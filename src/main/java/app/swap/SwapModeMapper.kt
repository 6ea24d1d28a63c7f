package app.swap

import app.exchange.jalveno.QuoteAmountEntity
import app.exchange3.ApproveDecision
import app.wallet10.Wallet

/**
 * The swap's one-value steps, by kind: 0 (the quote step app.exchange.flow.QuoteMapper) takes a fetched quote as one that
 * needs no approval, as the allowance step does when the allowance covers the amount; 1 (the wallet lists' comparison
 * app.gateway.PriceResponseComparator) reads a wallet's balance.
 */
class SwapModeMapper(private val kind: Int = 0) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> ApproveDecision.NoNeedApprove(input as QuoteAmountEntity)
        else -> (input as Wallet).balance
    }
}
