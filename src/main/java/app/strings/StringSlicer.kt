package app.strings

/** String cuts that the first commit's mappers call (app.adapters.TransactionSigner, app.bundle.ExtractorFunction). */
object StringSlicer {

    /** [s] less its first [count] characters (an XDC address's "xdc" before "0x" is put in its place). */
    fun dropPrefix(count: Int, s: String): String = s.substring(count)

    /** At most the first [count] characters of [s]. */
    fun slice(count: Int, s: String): String = s.take(count)
}
