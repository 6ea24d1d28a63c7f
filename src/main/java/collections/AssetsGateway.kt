package collections

/** List helpers of the send checks (app.wallet8.DelegatingListener gathers its failed checks with [nonNullList]). */
object AssetsGateway {
    /** The non-null entries of [values], in order. */
    @JvmStatic
    fun <T : Any> nonNullList(values: Array<T?>): List<T> = values.filterNotNull()
}
