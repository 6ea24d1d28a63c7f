package merging

/** Joins two lists into the one a screen shows (app.exchange.MultiFunctionAdapter as a two-argument function). */
interface ListMerger {
    fun merge(first: List<*>, second: List<*>): Any
}
