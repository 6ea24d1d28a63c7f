/*
 * Passes only item models whose fee Optional holds a non-null value.
 */
package app.exchange4

import io.reactivex.rxjava3.functions.Predicate as ItemPredicate
import quotes.ItemModel

object HasValuePredicate : ItemPredicate<ItemModel> {
    override fun test(t: ItemModel) = t.fee.value != null
}
