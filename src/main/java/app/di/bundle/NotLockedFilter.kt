/*
 * Keeps only fee states whose locked flag is false.
 */
package app.di.bundle

import actions.FeeState
import app.functions.ItemPredicate

internal object NotLockedFilter : ItemPredicate<FeeState> {
    override fun test(value: FeeState): Boolean = !value.locked
}
