/*
 * Returns total minus the input minus one; for example, total 10 and input 0 give 9.
 */
package app.exchangedetails.presentation

import io.reactivex.rxjava3.functions.Function

class RemainingCountMapper(
    private val total: Long
) : Function<Long, Long> {
    override fun apply(it: Long): Long {
        return total - it - 1
    }
}
