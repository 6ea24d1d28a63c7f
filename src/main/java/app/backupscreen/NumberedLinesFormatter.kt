/*
 * Turns a space-separated phrase into numbered lines, e.g. "alpha beta" becomes "1. alpha\n2.
 * beta".
 */
package app.backupscreen

import io.reactivex.rxjava3.functions.Function

object NumberedLinesFormatter : Function<String, String> {
    override fun apply(text: String): String {
        // Splitting works as in NumberedEntryMapper, so an empty input still produces the single
        // line "1. ".
        return text.split(" ").mapIndexed { position, word ->
            "${position + 1}. $word"
        }.joinToString("\n")
    }

}
