/*
 * Marks as active each filter item whose filter type equals the chosen wallet filter, and every
 * other item as inactive. WalletFilter subclasses are data classes, so equality compares their
 * fields.
 */
package app.assets.rx

import app.base3.FilterListItem
import functions.Function

object SelectedKindMapper : Function<Pair<WalletFilter, List<FilterListItem>>, List<FilterListItem>> {
    override fun apply(
        t: Pair<WalletFilter, List<FilterListItem>>
    ): List<FilterListItem> {
        val walletFilter = t.first
        val items = t.second
        return items.map { it.withActive(it.filterType == walletFilter) }
    }
}
