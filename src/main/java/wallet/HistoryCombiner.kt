package wallet

import io.reactivex.rxjava3.functions.Function

/** The coins' histories (each paired with its coin) zipped into one list, in the coins' order (app.wallet5.WalletHelper kind 7). */
class HistoryCombiner private constructor() : Function<Array<Any>, List<Any>> {
    override fun apply(histories: Array<Any>): List<Any> = histories.toList()

    companion object {
        @JvmField
        val instance = HistoryCombiner()
    }
}
