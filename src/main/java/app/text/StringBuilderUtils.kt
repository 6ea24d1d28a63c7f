package app.text

/**
 * Ends a toString builder: appends the last value and the closing text, then builds the string.
 */
object StringBuilderUtils {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
