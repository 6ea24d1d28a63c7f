package app.bundle

/** True when both lists have the same size and [same] holds for each pair of elements at one position. */
fun <T> areListsEqual(first: List<T>, second: List<T>, same: (T, T) -> Boolean): Boolean =
    first.size == second.size && first.indices.all { same(first[it], second[it]) }

/** The value [selector] reads off each element, in order (app.settings2.BalanceChangeFilter's balances). */
fun <T, R> List<T>.selectValues(selector: T.() -> R): List<R> = map(selector)
