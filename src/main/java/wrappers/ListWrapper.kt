package wrappers

import io.reactivex.rxjava3.functions.Function

/**
 * Pairs the mnemonic's words with the [positions] the backup check asks for (app.di2.PipelineFunction kind 5: the words of
 * the wallet's phrase, and the word positions picked for the user to confirm).
 */
class ListWrapper(private val positions: List<*>) : Function<List<String>, Pair<List<String>, List<*>>> {
    override fun apply(words: List<String>): Pair<List<String>, List<*>> = Pair(words, positions)
}
