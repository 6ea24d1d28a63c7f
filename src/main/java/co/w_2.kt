package co

/** Kotlin's collection functions under the short names their callers use. */
object w_2 {
    /** The last item of [list] (lastOrNull): the chart's latest point, as the asset screen's header reads it. */
    @JvmStatic
    fun <T> Q(list: List<T>): T? = list.lastOrNull()
}
