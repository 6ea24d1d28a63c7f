package app.util

/** A value, or the given default in its place when there is none (the fiat list's search falls back to its last query). */
object Defaults {
    @JvmStatic
    fun <T> withDefault(value: T?, default: T): T = value ?: default
}
