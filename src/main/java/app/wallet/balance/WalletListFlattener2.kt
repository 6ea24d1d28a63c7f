/*
 * Returns a new list of the input elements ordered by DescendingComparator; the input list is left
 * unchanged.
 */
package app.wallet.balance

import io.reactivex.rxjava3.functions.Function

object WalletListFlattener2 : Function<List<Any?>, Any> {
    override fun apply(walletTriples: List<Any?>) = walletTriples.sortedWith(DescendingComparator<Any>())
}
