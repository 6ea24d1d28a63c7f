package wallet

import io.reactivex.rxjava3.functions.Function

/** A coin's loaded history as the list of its entries (app.wallet5.WalletHelper kind 7); a single entry is a list of one. */
class HistoryMapper private constructor() : Function<Any, List<Any?>> {
    override fun apply(history: Any): List<Any?> = (history as? Iterable<*>)?.toList() ?: listOf(history)

    companion object {
        @JvmField
        val instance = HistoryMapper()
    }
}
