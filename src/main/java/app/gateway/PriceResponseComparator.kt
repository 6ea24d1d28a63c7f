/*
 * Acts as an Rx BiPredicate comparing two lists by size and summed amounts, and as a BiFunction
 * merging two CexTransactionList results.
 */
package app.gateway

import app.bundle.sumAmounts
import kd.CexTransactionList
import app.swap.SwapModeMapper
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.BiPredicate

internal class PriceResponseComparator :
    BiPredicate<List<*>, List<*>>,
    BiFunction<CexTransactionList, CexTransactionList, CexTransactionList> {

    override fun test(t1: List<*>, t2: List<*>): Boolean {
        val firstTotal = t1.sumAmounts(SwapModeMapper(1))
        // The second list's amounts are each Wallet's balance (WalletFieldMapper kind 0).
        val secondTotal = t2.sumAmounts(WalletFieldMapper(0))
        return t1.size == t2.size && firstTotal == secondTotal
    }

    override fun apply(response1: CexTransactionList, response2: CexTransactionList): CexTransactionList {
        // Response1's rows come before response2's in a new list.
        return CexTransactionList(ArrayList(response1.getRows() + response2.getRows()))
    }

    companion object {
        val equalityInstance = PriceResponseComparator()
        val mergeInstance = PriceResponseComparator()
    }
}
