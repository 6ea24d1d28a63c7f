package app.history

import filter.FilterDataList
import io.reactivex.rxjava3.functions.Function

/**
 * Orders wallet filter rows with WalletFilterComparator; the input list is left as it is.
 */
object TransactionListMapper : Function<List<FilterDataList>, List<FilterDataList>> {

    override fun apply(list: List<FilterDataList>): List<FilterDataList> {
        return list.sortedWith(WalletFilterComparator())
    }
}
