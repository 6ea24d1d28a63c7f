/*
 * Loads transaction pages in a chain. Each non-empty page is zipped with a load of the next page
 * number, offset + 1, and the lists are concatenated. An empty page stops further loads.
 */
package app.cardano

import functions.FunctionStep
import io.reactivex.rxjava3.core.Observable as o_2

class PagedFetcher(private val fetcher: CardanoWalletClient, private val cursors: ArrayList<String>,
                   private val offset: Int) : FunctionStep {
    override fun apply(t: Any?): Any? {
        val result = t as List<*>
        return if (result.isNotEmpty() == true)
            // The result is an Observable in both branches.
            o_2.zip(o_2.just(result),
                fetcher.loadTransactionPages(this.offset + 1, cursors), io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any> { page, rest -> (page as List<*>) + (rest as List<*>) })
        else o_2.just(result)
    }

}
