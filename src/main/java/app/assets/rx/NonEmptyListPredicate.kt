/*
 * Lets a list pass only when it holds at least one element, so empty lists are dropped from a
 * stream.
 */
package app.assets.rx

import io.reactivex.rxjava3.functions.Predicate as ItemPredicate

object NonEmptyListPredicate : ItemPredicate<List<*>> {
    override fun test(t: List<*>): Boolean {
        return t.isNotEmpty()
    }
}
