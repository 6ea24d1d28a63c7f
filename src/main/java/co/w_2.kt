package co

/** Kotlin's collection functions under the short names their callers use. */
object w_2 {
    /** The last item of [list] (lastOrNull): the chart's latest point, as the asset screen's header reads it. */
    @JvmStatic
    fun <T> Q(list: List<T>): T? = list.lastOrNull()

    /** The first item of [list] (first): an exchange's send wallet id, as app.evm.data.saveExchangeTransactions reads it. */
    @JvmStatic
    fun <T> H(list: List<T>): T = list.first()

    /** The last item of [list] (last): an exchange's receive wallet id. */
    @JvmStatic
    fun <T> P(list: List<T>): T = list.last()
}
