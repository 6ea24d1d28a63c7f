/*
 * Builds up UTXO pages by recursion. A page of 100 or more items is zipped with a load starting
 * 100 items further on, and the two are concatenated. A shorter page ends the chain.
 */
package app.cardano

import functions.FunctionStep
import io.reactivex.rxjava3.core.Observable as o_2

class ChunkedFetcher(private val fetcher: CardanoWalletClient, private val pageKeys: ArrayList<String>,
                     private val offset: Int) : FunctionStep {
    override fun apply(t: Any?): Any {
        val result = t as List<*>
        // A full page of 100 means more may follow
        return if (result.size >= 100)
            // The result is an Observable, either a zip or just(result), so the caller must
            // flatten it.
            o_2.zip(o_2.just(result),
                    fetcher.loadUtxoPages(this.offset + 100, pageKeys), io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any> { page, rest -> (page as List<*>) + (rest as List<*>) })
        else o_2.just(result)
    }

}
