package app.text

/** String joins the first commit's compiled templates call. */
object StringHelper {
    /** Appends [first] (as "null" when null) and [second] to [builder] and returns the whole text. */
    @JvmStatic
    fun concat(builder: StringBuilder, first: String?, second: String): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }
}
