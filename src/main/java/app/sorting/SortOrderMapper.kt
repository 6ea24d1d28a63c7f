package app.sorting

import app.assets.SortType
import app.wallet.model.SortOrder

/** The sorter's kind for a chosen [SortOrder]. */
object SortOrderMapper {
    @JvmStatic
    fun toSortType(order: SortOrder): SortType = when (order) {
        SortOrder.ASCENDING -> SortType.AS_LISTED
        SortOrder.DESCENDING -> SortType.REVERSED
    }
}
