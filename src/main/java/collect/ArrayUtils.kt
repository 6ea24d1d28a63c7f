package collect

/** Slices of a byte array as lists (app.di2.EmojiEditTextHelper splits an asset id into policy id and name). */
object ArrayUtils {
    /** The first [count] bytes. */
    @JvmStatic
    fun take(count: Int, bytes: ByteArray): List<Byte> = bytes.take(count)

    /** The bytes after the first [count]. */
    @JvmStatic
    fun drop(count: Int, bytes: ByteArray): List<Byte> = bytes.drop(count)
}
