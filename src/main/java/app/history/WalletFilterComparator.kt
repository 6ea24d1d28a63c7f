package app.history

import filter.FilterDataList
import filter.FilterWalletModel

/** Orders the wallet filter's rows as the assets are ordered (the asset's index, kept in sorting). */
class WalletFilterComparator : Comparator<FilterDataList<FilterWalletModel>> {
    override fun compare(a: FilterDataList<FilterWalletModel>, b: FilterDataList<FilterWalletModel>): Int =
        a.item.sorting.compareTo(b.item.sorting)
}
