package app.text

/**
 * Ends a toString builder: appends the last value and the closing text, then builds the string.
 */
object StringBuilderUtils {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** The same join under the name TransactionSigner calls it by. */
    @JvmStatic
    fun concat(builder: StringBuilder, value: Any?, suffix: String): String = appendAndBuild(builder, value, suffix)
}
