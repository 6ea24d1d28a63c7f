/*
 * Holds a total-balance row with its asset icons. matches needs another TotalBalanceRvModel with
 * equal title, balance, selection and icon list, where the lists compare element by element in
 * order.
 */
package app.listmodels

import app.media.ImageUrls
import predicate.Predicate2

import predicate.RowType

data class TotalBalanceRvModel(
    val title: String,
    val balance: String,
    val isSelected: Boolean,
    val balanceAssets: ArrayList<ImageUrls>
) : Predicate2() {

    override fun matches(newItem: Predicate2): Boolean = when (newItem) {
        is TotalBalanceRvModel -> title == newItem.title &&
            balance == newItem.balance &&
            isSelected == newItem.isSelected &&
            balanceAssets == newItem.balanceAssets
        else -> false
    }

    override fun getOutcome(): RowType = RowType.BALANCE
}
