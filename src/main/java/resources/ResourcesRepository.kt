package resources

import android.content.Context
import app.gateway.WordListSource

/**
 * The app's texts for the code that holds no Context (view models, mappers), read from its resources;
 * app.gateway.WordListSource, the first commit's implementation, reads them from the Context.
 */
interface ResourcesRepository {

    /** The Context the texts are read from (app.wallet.litecoin.MultiplexHandler kind 12 reads a template from it). */
    val context: Context

    fun getWordList(): List<String>

    fun readWordlist(): ArrayList<String>

    fun getStringWithArgs(vararg args: Any): String

    fun getString(id: Int): String

    fun getString(resId: Int, vararg formatArgs: Any?): String = String.format(getString(resId), *formatArgs)

    companion object {
        /** The texts of [context] (the first commit's WordListSource). */
        operator fun invoke(context: Context): ResourcesRepository = WordListSource(context)
    }
}
