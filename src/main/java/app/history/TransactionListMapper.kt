/*
 * Sorts the wallet filter entries with WalletFilterComparator, returning a new sorted list and
 * leaving the input list unchanged.
 */
package app.history

import filter.FilterDataList
import filter.FilterWalletModel
import io.reactivex.rxjava3.functions.Function

object TransactionListMapper : Function<List<FilterDataList<FilterWalletModel>>, List<FilterDataList<FilterWalletModel>>> {

    override fun apply(list: List<FilterDataList<FilterWalletModel>>): List<FilterDataList<FilterWalletModel>> {
        return list.sortedWith(WalletFilterComparator())
    }
}
