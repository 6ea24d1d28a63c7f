package app.util

/** List checks the first commit's compiled lambdas call in Java form. */
object ListUtils {
    /** Whether [predicate] answers true for any of [items]; it stops at the first match. */
    @JvmStatic
    fun anyMatch(items: List<*>, predicate: (Any?) -> Any): Boolean = items.any { predicate(it) == true }

    /** The first of [items], or null when there is none (app.di2.AssetPairSelector's preset asset falls back to it). */
    @JvmStatic
    fun firstOrNull(items: List<*>): Any? = items.firstOrNull()

    /** The bytes of [bytes] as an array (app.di2.EmojiEditTextHelper hex-encodes the slices of an asset id). */
    @JvmStatic
    fun toByteArray(bytes: Collection<Byte>): ByteArray = bytes.toByteArray()
}
