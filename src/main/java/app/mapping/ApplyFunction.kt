package app.mapping

/**
 * A one-argument mapping step, as BlockTimeCalculator implements it beside its two-argument one.
 */
interface ApplyFunction<T, R> {
    fun applyToList(list: T): R
}
