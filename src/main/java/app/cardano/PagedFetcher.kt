package app.cardano

import functions.FunctionStep
import io.reactivex.rxjava3.core.Observable as o_2

class PagedFetcher(private val fetcher: CardanoWalletClient, private val cursors: ArrayList<String>,
                   private val offset: Int) : FunctionStep {
    /**
     * Page cursors advance by one; any non-empty page triggers a fetch of the next, so the chain
     * stops only on an empty page.
     */
    override fun apply(t: Any?): Any? {
        val result = t as List<*>
        return if (result.isNotEmpty() == true)
            o_2.I(o_2.t(result),
                fetcher.concatTransactionPages(this.offset + 1, cursors), ListMerger())
        else o_2.t(result)
    }

}
