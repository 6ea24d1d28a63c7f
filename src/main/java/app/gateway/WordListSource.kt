/*
 * Supplies the word list and strings for ResourcesRepository from the app's Android resources. The
 * list comes either from a string-array resource or from an asset file.
 */
package app.gateway

import android.content.Context
import io.noone.androidwallet.R
import app.resources.ResourcesRepository

internal class WordListSource(override val context: Context) : ResourcesRepository {

    override fun getWordList(): List<String> {
        return context.resources.getStringArray(R.array.bip39_word_list).toList()
    }

    /**
     * useLines closes the asset stream after reading. Empty lines, such as a trailing blank line,
     * are dropped before the result is copied into an ArrayList.
     */
    override fun readWordlist(): ArrayList<String> {
        return context.assets
            .open("bip39-wordlist-en")
            .bufferedReader()
            .useLines { lines ->
                arrayListOf<String>().apply {
                    addAll(lines)
                }
            }.filter { it.isNotEmpty() }.run(::ArrayList)
    }

    /**
     * The args fill one fixed format string resource.
     */
    override fun getStringWithArgs(vararg args: Any): String {
        return context.getString(R.string.today_uc_usd_value_text, *args)
    }

    override fun getString(id: Int): String {
        return context.getString(id)
    }

}
