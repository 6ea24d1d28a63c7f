package app.wallet.balance

import mn.b_2

/**
 * Concatenates without deduplication or sorting; first list's items come first.
 */
object ExchangeTxListMerger : b_2<List<Any>, List<Any>, List<Any>> {
    override fun apply(erc20txs: List<Any>, exchangeTxs: List<Any>): List<Any> =
        erc20txs + exchangeTxs
}
