package app.text

/** The end of a generated toString(): the flag's value, then the closing text. */
object BooleanToStringHelper {
    @JvmStatic
    fun append(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
