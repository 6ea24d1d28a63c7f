package app.di4

/**
 * Byte array helpers. The range forms take (from, array, to) and copy array[from until to].
 */
object ByteUtils {
    @JvmStatic
    fun concat(first: ByteArray, second: ByteArray): ByteArray = first + second

    @JvmStatic
    fun concatBytes(first: ByteArray, second: ByteArray): ByteArray = first + second

    @JvmStatic
    fun slice(from: Int, array: ByteArray, to: Int): ByteArray = array.copyOfRange(from, to)

    @JvmStatic
    fun subArray(from: Int, array: ByteArray, to: Int): ByteArray = array.copyOfRange(from, to)

    @JvmStatic
    fun copyOfRange(from: Int, array: ByteArray, to: Int): ByteArray = array.copyOfRange(from, to)

    @JvmStatic
    fun copyFrom(from: Int, array: ByteArray, to: Int): ByteArray = array.copyOfRange(from, to)

    /** Tron's reference-block fields: bytes 6..8 of the block height, bytes 8..16 of the block id. */
    @JvmStatic
    fun encodeField(from: Int, array: ByteArray, to: Int): ByteArray = array.copyOfRange(from, to)

    /** [length] bytes from [reader] in an array of [size] bytes (the TL reader passes the same number twice). */
    @JvmStatic
    fun readBytes(reader: bytes2.ByteReader, length: Int, size: Int): ByteArray = reader.readSlice(length).copyOf(size)
}
