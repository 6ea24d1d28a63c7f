/*
 * On a present Optional, calls select(days) on its FilterParameterData in place and returns the
 * same Optional; an empty Optional passes through unchanged.
 */
package app.domain.interactors

import io.reactivex.rxjava3.functions.Function
import common.Optional
import filter.FilterParameterData

class DayOffsetApplier<T, R>(
        val days: Int
) : Function<Optional<*>, Optional<*>> {
    override fun apply(totalCountSubject: Optional<*>): Optional<*> {
        if (totalCountSubject.present) {
            (totalCountSubject.value as FilterParameterData<*, *>).select(days)
        }
        return totalCountSubject
    }
}
