package app.words

import io.reactivex.rxjava3.functions.Function

/** The words of a list that begin with [hint], at most [limit] of them. */
class WordFilter(private val hint: String, private val limit: Int) : Function<List<String>, List<String>> {
    override fun apply(words: List<String>): List<String> =
        if (hint.isEmpty()) emptyList() else words.filter { it.startsWith(hint) }.take(limit)
}
