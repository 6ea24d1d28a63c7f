/*
 * Treats two lists as equal when they have the same size and the same total walletBalance, with
 * entries that are not AssetItem adding zero.
 */
package app.mainscreen

import app.mainitems.AssetItem
import app.math.sumOfDecimal
import io.reactivex.rxjava3.functions.BiPredicate
import java.math.BigDecimal

object BalanceListEquality : BiPredicate<List<*>, List<*>> {
    override fun test(old: List<*>, new: List<*>): Boolean {
        val oldListBalance = old.sumOfDecimal {
            (it as? AssetItem)?.walletBalance ?: BigDecimal.ZERO
        }
        val newListBalance = new.sumOfDecimal {
            (it as? AssetItem)?.walletBalance ?: BigDecimal.ZERO
        }
        // Items are not compared one by one, so lists with balances [1, 2] and [3, 0] count as
        // equal.
        return old.size == new.size && oldListBalance == newListBalance
    }
}
