package app.util4

import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import kotlin.math.ceil

fun checkArgument(message: String, condition: Boolean) {
    if (!condition) {
        throw java.lang.IllegalArgumentException(message)
    }
}

fun checkNotNull(value: Any?) {
    checkNotNullWithMessage(value, "Argument must not be null")
}

fun checkNotNullWithMessage(value: Any?, message: String) {
    if (value == null) {
        throw java.lang.NullPointerException(message)
    }
}

// Shifts the 16-byte block left by one bit; if its top bit was set, the last byte is xored with 0x87.
fun doubleBlock(block: ByteArray): ByteArray {
    require(block.size == 16) { "value must be a block." }

    val result = ByteArray(16)
    for (i in 0 until 16) {
        // The result takes each byte shifted left one bit, then the top bit of the next byte; the
        // last byte gets no carry.
        result[i] = ((block[i].toInt() shl 1) and 0xfe).toByte()
        if (i < 15) {
            result[i] = (result[i].toInt() or ((block[i + 1].toInt() shr 7) and 0x01)).toByte()
        }
    }
    // (block[0] shr 7) is -1 when the top bit is set and 0 otherwise. Masking it with 0x87
    // therefore xors in either 0x87 or nothing.
    result[15] = (result[15].toInt() xor ((block[0].toInt() shr 7) and 0x87)).toByte()
    return result
}
/**
 * Encodes [text] from [startIndex] until [endIndex] into this buffer as UTF-8,
 * writing from [startPosition] up to [limit] (capped at 65535). At most 65535
 * chars are read. The buffer's position is not changed.
 *
 * @return the number of chars read in the upper 16 bits and the number of
 * bytes written in the lower 16 bits
 */
fun ByteBuffer.encodeUTF8(
    text: CharSequence,
    startIndex: Int, endIndex: Int,
    startPosition: Int, limit: Int
): Int {
    // Only up to 65535 chars are taken from the text, because the count of chars read must fit in
    // the upper 16 bits of the result.
    val srcEndIndex = Math.min(endIndex, (startIndex + 65535))
    // The byte limit is capped at 65535 so that the count of bytes written fits in the lower 16
    // bits.
    val dlASCIIOrEnd = if (limit > 65535) 65535 else limit
    var dp = startPosition
    var sp = startIndex
    while ((dp < dlASCIIOrEnd) && (sp < srcEndIndex)) {
        // Any char with a bit set in 0xFF80 is non-ASCII and goes to the wider encoding below.
        val c = text[sp].code and 0xFFFF
        if ((c and 0xFF80) == 0) {                   // ASCII
            put(dp++, c.toByte())
            sp++
            continue
        }

        // Encode chars of any width while more than three bytes of room are left.
        val nextDlASCIIOrEnd = dlASCIIOrEnd - 3
        // The loop may write up to four bytes per step, so it runs only while more than three
        // bytes of room remain before the limit.
        while ((nextDlASCIIOrEnd - dp) > 0 && (sp < srcEndIndex)) {
            var cp = text[sp++].code
            if (Character.isHighSurrogate(cp.toChar())) {
                if (sp != srcEndIndex && Character.isLowSurrogate(text[sp])) {
                    cp = Character.toCodePoint(cp.toChar(), text[sp++])
                } else {
                    // A high surrogate with no low surrogate after it, or sitting at the end of
                    // the range, is written as '?'.
                    cp = '?'.code
                }
            }
            if (cp >= 0x0 && cp < 0x80) { // 1 byte
                put(dp++, cp.toByte())
            } else if (cp >= 0x80 && cp < 0x800) { // 2 bytes
                put(dp++, (0xC0 or ((cp shr 6) and 0x1F)).toByte())
                put(dp++, (0x80 or (cp and 0x3F)).toByte())
            } else if (cp >= 0x800 && cp < 0x10000) { // 3 bytes
                put(dp++, (0xE0 or ((cp shr 12) and 0xF)).toByte())
                put(dp++, (0x80 or ((cp shr 6) and 0x3F)).toByte())
                put(dp++, (0x80 or (cp and 0x3F)).toByte())
            } else if (cp >= 0x10000 && cp < 0x110000) { // 4 bytes
                put(dp++, (0xF0 or ((cp shr 18) and 0x7)).toByte())
                put(dp++, (0x80 or ((cp shr 12) and 0x3F)).toByte())
                put(dp++, (0x80 or ((cp shr 6) and 0x3F)).toByte())
                put(dp++, (0x80 or (cp and 0x3F)).toByte())
            } else {
                throwMalformedCodePoint(cp)
            }
        }

        // Close to the limit: encode only while the next char still fits.
        if (dp == nextDlASCIIOrEnd) {
            while (((dlASCIIOrEnd - dp) > 0) && (sp < srcEndIndex)) {
                var cp = text[sp++].code
                if (Character.isHighSurrogate(cp.toChar())) {
                    if (sp != srcEndIndex && Character.isLowSurrogate(text[sp])) {
                        cp = Character.toCodePoint(cp.toChar(), text[sp++])
                    } else {
                        cp = '?'.code
                    }
                }
                // A code point of zero is written as one byte here, as in the wide loop.
                val n = when (cp) {
                    in 0 until 0x80 -> 1
                    in 0x80 until 0x800 -> 2
                    in 0x800 until 0x10000 -> 3
                    in 0x10000 until 0x110000 -> 4
                    else -> throwMalformedCodePoint(cp)
                }
                // If a char does not fit, sp is stepped back over the chars just read. For a
                // surrogate pair that was read as two chars, sp goes back to the high surrogate.
                if (n > dlASCIIOrEnd - dp) {
                    // Not enough room left: step back over the chars read and stop.
                    sp -= if (cp >= 0x10000) 2 else 1
                    break
                }

                if (cp >= 0x0 && cp < 0x80) { // 1 byte
                    put(dp++, cp.toByte())
                } else if (cp >= 0x80 && cp < 0x800) { // 2 bytes
                    put(dp++, (0xC0 or ((cp shr 6) and 0x1F)).toByte())
                    put(dp++, (0x80 or (cp and 0x3F)).toByte())
                } else if (cp >= 0x800 && cp < 0x10000) { // 3 bytes
                    put(dp++, (0xE0 or ((cp shr 12) and 0xF)).toByte())
                    put(dp++, (0x80 or ((cp shr 6) and 0x3F)).toByte())
                    put(dp++, (0x80 or (cp and 0x3F)).toByte())
                } else if (cp >= 0x10000 && cp < 0x110000) { // 4 bytes
                    put(dp++, (0xF0 or ((cp shr 18) and 0x7)).toByte())
                    put(dp++, (0x80 or ((cp shr 12) and 0x3F)).toByte())
                    put(dp++, (0x80 or ((cp shr 6) and 0x3F)).toByte())
                    put(dp++, (0x80 or (cp and 0x3F)).toByte())
                } else {
                    throwMalformedCodePoint(cp)
                }
            }
        }

        // Example: 3 chars read and 5 bytes written give (3 shl 16) or 5, which is 0x00030005.
        return (((sp - startIndex) and 0xFFFF) shl 16) or ((dp - startPosition) and 0xFFFF)
    }

    return (((sp - startIndex) and 0xFFFF) shl 16) or ((dp - startPosition) and 0xFFFF)
}

fun KotlinType.isFlexible(): Boolean = unwrap() is FlexibleType

fun KotlinType.getLowerBound(): SimpleType = when (val unwrapped = unwrap()) {
    is FlexibleType -> unwrapped.lowerBound
    is SimpleType -> unwrapped
    else -> throw NoWhenBranchMatchedException()
}

fun throwMalformedCodePoint(codePoint: Int): Nothing {
    throw IllegalArgumentException("Malformed code-point $codePoint found")
}

@Throws(IOException::class)
public fun File.readFileToString(): String = InputStreamReader(inputStream(), Charsets.UTF_8).use { it.readText() }

fun Int.toBigInteger(): BigInteger = BigInteger.valueOf(this.toLong())

fun Long.toBigInteger(): BigInteger = BigInteger.valueOf(this)

fun KotlinType.getUpperBound(): SimpleType = when (val unwrapped = unwrap()) {
    is FlexibleType -> unwrapped.upperBound
    is SimpleType -> unwrapped
    else -> throw NoWhenBranchMatchedException()
}

fun FileOutputStream.writeStringToStream(content: String, charset: Charset) {
    // Strings shorter than twice DEFAULT_BUFFER_SIZE chars are encoded in a single call.
    if (content.length < DEFAULT_BUFFER_SIZE * 2) {
        write(content.toByteArray(charset))
    } else {
        // Create encoder and buffers to control encoding.
        val buffLength = DEFAULT_BUFFER_SIZE
        val encoder =
            charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE)
        val charBuffer = CharBuffer.allocate(buffLength)
        // The byte buffer is sized for the worst case: every char in a full char buffer encoding
        // to maxBytesPerChar bytes.
        val byteBuffer = ByteBuffer.allocate(buffLength * ceil(encoder.maxBytesPerChar()).toInt())
        val stringLength = content.length
        // Convert string-to-byte buffer-sized chunks, and write directly to the stream.
        var offset = 0
        var leftover = 0
        while (offset < stringLength) {
            // Read a chunk of the string into the char buffer, after any char left over from the last chunk.
            val chunkSize = minOf(buffLength - leftover, (stringLength - offset))
            val chunkEnd = offset + chunkSize
            val cbuf = charBuffer.array()
            // The new chars are copied in after the char carried over from the previous chunk, so
            // the chunk size is reduced by that count.
            content.toCharArray(cbuf, leftover, offset, chunkEnd)
            charBuffer.limit(chunkSize + leftover)
            // Convert the chunk to bytes.
            val encoderResult = encoder.encode(charBuffer, byteBuffer, chunkEnd == stringLength)
            // Every chunk must be used up or held back, never overflow the byte buffer; the
            // worst-case sizing is what keeps this true.
            check(encoderResult.isUnderflow)
            write(byteBuffer.array(), 0, byteBuffer.position())
            // Move the offset and copy any spare char back up to the start of the buffer.
            offset = chunkEnd
            // A char the encoder did not take is moved to index 0 and carried into the next chunk.
            if (charBuffer.position() != (charBuffer.limit())) {
                charBuffer.put(0, charBuffer.get())
                leftover = 1
            } else {
                leftover = 0
            }

            charBuffer.clear()
            byteBuffer.clear()
        }
    }
}
