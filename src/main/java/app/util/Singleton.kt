package app.util

/** The value as a one-element list. */
fun <T> T.singleton(): List<T> = listOf(this)
