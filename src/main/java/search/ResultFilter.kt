package search

import io.reactivex.rxjava3.functions.Function

/** The results that contain the query (case ignored), at most count of them. */
class ResultFilter(private val count: Int, private val query: String) : Function<List<String>, List<String>> {
    override fun apply(results: List<String>): List<String> =
        results.filter { it.contains(query, ignoreCase = true) }.take(count)
}
