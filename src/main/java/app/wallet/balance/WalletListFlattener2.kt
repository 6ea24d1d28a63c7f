package app.wallet.balance

import mn.l_2

object WalletListFlattener2 : l_2<List<Any?>, Any?> {
    /**
     * Returns a new sorted list and leaves the input untouched; the order comes from
     * DescendingComparator.
     */
    override fun apply_2(walletTriples: List<Any?>) = walletTriples.sortedWith(DescendingComparator())
}
