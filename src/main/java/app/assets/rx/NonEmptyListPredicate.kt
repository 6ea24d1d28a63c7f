package app.assets.rx

import functions.ItemPredicate

object NonEmptyListPredicate : ItemPredicate<List<*>> {
    /**
     * Lets only non-empty lists pass, so empty wallet lists are dropped downstream.
     */
    override fun test(t: List<*>): Boolean {
        return t.isNotEmpty()
    }
}
