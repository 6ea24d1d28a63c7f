/*
 * Collects bytes in one ByteArrayOutputStream that starts with the initial bytes. Appends write at
 * the end; prependBytes copies and rewrites the whole buffer, so its cost grows with the content.
 */
package bytes

import java.io.ByteArrayOutputStream

/** Builds a byte array by appending (addItem) and prepending (prependBytes) parts. */
class ByteArrayBuilder(initial: ByteArray) {
    /**
     * out is public, so bytes written to it directly land in the same buffer.
     */
    val out: ByteArrayOutputStream = ByteArrayOutputStream().apply { write(initial) }

    fun addItem(vararg bytes: Byte) {
        out.write(bytes)
    }

    fun writeByte(byte: Byte) {
        out.write(byte.toInt())
    }

    fun writeBytes(vararg bytes: Byte) {
        out.write(bytes)
    }

    /**
     * Example: content 03 04, then prependBytes(01, 02), gives 01 02 03 04.
     */
    fun prependBytes(vararg bytes: Byte) {
        val tail = out.toByteArray()
        out.reset()
        out.write(bytes)
        out.write(tail)
    }

    fun toByteArray(): ByteArray = out.toByteArray()
}
