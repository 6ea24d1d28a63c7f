package app.util

/** Joins text the way the rollout parser (app.exchange.RolloutConfigParser) words its errors. */
object StringJoin {
    /** [prefix] followed by [text]: "Missing required properties:" and " rolloutId" give "Missing required properties: rolloutId". */
    @JvmStatic
    fun withPrefix(text: CharSequence, prefix: String): String = prefix + text
}
