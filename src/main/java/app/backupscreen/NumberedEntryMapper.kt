/*
 * Splits a space-separated phrase into entries labelled by one-based position, e.g. "alpha beta"
 * gives ("1.", "alpha") and ("2.", "beta").
 */
package app.backupscreen

import app.mnemonic.MnemonicItem.Words.NumberedEntry
import io.reactivex.rxjava3.functions.Function

object NumberedEntryMapper : Function<String, List<NumberedEntry>> {
    override fun apply(text: String): List<NumberedEntry> {
        // Splitting on single spaces keeps empty pieces: an empty string yields one entry ("1.",
        // ""), and a double space yields an empty word.
        return text.split(" ").mapIndexed { position, word ->
            NumberedEntry("${position + 1}.", word)
        }
    }

}
