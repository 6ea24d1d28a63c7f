package app.util

/** Message text put together from parts (app.exchange.RolloutConfigParser's missing-properties error). */
object StringJoin {
    /** [prefix] followed by [text]. */
    @JvmStatic
    fun withPrefix(text: CharSequence, prefix: String): String = prefix + text
}
