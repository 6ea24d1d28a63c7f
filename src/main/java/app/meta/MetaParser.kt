package app.meta

/** The XRP destination tag of a send form (app.wallet8.DelegatingListener checks it). */
object MetaParser {
    /** The tag as a 32-bit unsigned number, or null when [text] is not one. */
    @JvmStatic
    fun parse(text: String): Long? = text.toLongOrNull()?.takeIf { it in 0..0xFFFFFFFFL }
}
