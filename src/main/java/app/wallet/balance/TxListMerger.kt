/*
 * RxJava combiner concatenating its two lists, first-argument items first, duplicates kept.
 */
package app.wallet.balance

import io.reactivex.rxjava3.functions.BiFunction

object TxListMerger : BiFunction<List<Any>, List<Any>, List<Any>> {
    override fun apply(erc20txs: List<Any>, exchangeTxs: List<Any>): List<Any> =
        erc20txs + exchangeTxs
}
