/*
 * Matches two selections only when the second is unselected and both reference the same Period
 * instance.
 */
package app.di11

import io.reactivex.rxjava3.functions.BiPredicate

object PeriodSelectionComparator : BiPredicate<PeriodSelection, PeriodSelection> {
    override fun test(t1: PeriodSelection, t2: PeriodSelection): Boolean {
        return !t2.selected && t1.period === t2.period
    }
}
