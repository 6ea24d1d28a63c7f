package app.bundle

/** True when both lists have the same size and [same] holds for each pair of elements at one position. */
fun <T> areListsEqual(first: List<T>, second: List<T>, same: (T, T) -> Boolean): Boolean =
    first.size == second.size && first.indices.all { same(first[it], second[it]) }
