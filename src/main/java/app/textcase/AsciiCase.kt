package app.textcase

/** ASCII-only case checks and changes, independent of the default locale. */
object AsciiCase {
    fun isUpperCaseAt(index: Int, string: String): Boolean = string[index] in 'A'..'Z'

    fun toLowerCase(string: String): String =
        buildString(string.length) { string.forEach { append(if (it in 'A'..'Z') it + ('a' - 'A') else it) } }
}
