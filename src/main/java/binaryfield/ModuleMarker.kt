/*
 * Collects independent static helpers: hex decoding, little-endian integer packing, an okio
 * integer read, a synthetic coroutine stack frame, Fragment arguments, reflective ViewModel
 * creation and named elliptic-curve lookup. The methods share no state and need no call order.
 */
package binaryfield

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment as q_2
import androidx.lifecycle.ViewModel
import okio.Buffer
import org.bouncycastle.asn1.x9.ECNamedCurveTable
import org.bouncycastle.asn1.x9.X9ECParameters

object ModuleMarker {
    @JvmField
    var instance: ModuleMarker? = null

    @JvmStatic
    fun hexToBytes(value: String): ByteArray {
        // An odd length is rejected with the input string itself as the message.
        require(value.length % 2 == 0) { value }
        val buffer = ByteArray(value.length / 2)

        repeat(value.length / 2) { index ->
            val high = when (val c = value[2 * index]) {
                in '0'..'9' -> c - '0'
                in 'A'..'F' -> c - 'A' + 10
                in 'a'..'f' -> c - 'a' + 10
                else -> throw IllegalArgumentException("'$c' is not a valid hex character")
            }
            val low = when (val c = value[2 * index + 1]) {
                in '0'..'9' -> c - '0'
                in 'A'..'F' -> c - 'A' + 10
                in 'a'..'f' -> c - 'a' + 10
                else -> throw IllegalArgumentException("'$c' is not a valid hex character")
            }
            // Each output byte packs two digits, high nibble first: "3f" gives 3 and 15, so (3 shl
            // 4) + 15 = 0x3F.
            buffer[index] = ((high shl 4) + low).toByte()
        }
        return buffer
    }

    /**
     * The byte at i is least significant, and masking with 0xff stops negative bytes from
     * sign-extending; bs needs at least i + 8 bytes.
     */
    @JvmStatic
    fun readLongLe(i: Int, bs: ByteArray): Long =
        (bs[i + 0].toLong() and 0xff) or
                ((bs[i + 1].toLong() and 0xff) shl 8) or
                ((bs[i + 2].toLong() and 0xff) shl 16) or
                ((bs[i + 3].toLong() and 0xff) shl 24) or
                ((bs[i + 4].toLong() and 0xff) shl 32) or
                ((bs[i + 5].toLong() and 0xff) shl 40) or
                ((bs[i + 6].toLong() and 0xff) shl 48) or
                ((bs[i + 7].toLong() and 0xff) shl 56)

    /**
     * okio's readInt reads four bytes big-endian and throws EOFException when fewer remain.
     */
    @JvmStatic
    fun readInt(source: Buffer): Int = source.readInt()

    @JvmStatic
    fun coroutineStackFrame(coroutineName: String, exception: Exception): StackTraceElement {
        // Uses the top frame, keeping only its file name and line number; an empty stack trace
        // throws here.
        val stackTraceElement = exception.stackTrace[0]
        return StackTraceElement(
            "_COROUTINE.".plus(coroutineName),
            "_",
            stackTraceElement.fileName,
            stackTraceElement.lineNumber
        )
    }

    @JvmStatic
    fun setFragmentArgs(fragment: q_2, vararg pairs: Pair<String, Any?>) {
        fragment.setArguments(bundleOf(*pairs))
    }

    @JvmStatic
    fun createViewModel(modelClass: Class<*>): ViewModel {
        return try {
            // Only these three reflective failures are wrapped; a class that is not a ViewModel
            // fails the cast with ClassCastException.
            modelClass.getDeclaredConstructor().newInstance() as ViewModel
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    /** Reads a little-endian 32-bit integer from bs at offset. */
    @JvmStatic
    fun readIntLe(offset: Int, bs: ByteArray): Int {
        val i = offset
        // Bytes 78 56 34 12 give 0x12345678.
        val low = (bs[i].toInt() and 0xff) or ((bs[i + 1].toInt() and 0xff) shl 8) or ((bs[i + 2].toInt() and 0xff) shl 16)
        return low or ((bs[i + 3].toInt() and 0xff) shl 24)
    }

    /** Writes value into bytes at offset, least-significant byte first. */
    @JvmStatic
    fun writeIntLe(value: Int, bytes: ByteArray, offset: Int) {
        // toByte keeps the low eight bits, so each shift selects one byte; this is the inverse of
        // readIntLe.
        bytes[offset + 0] = value.toByte()
        bytes[offset + 1] = (value ushr 8).toByte()
        bytes[offset + 2] = (value ushr 16).toByte()
        bytes[offset + 3] = (value ushr 24).toByte()
    }

    /** Looks the name up in each table in turn and returns the first parameters found. */
    @JvmStatic
    fun lookupEntry(name: String): X9ECParameters? = ECNamedCurveTable.getByName(name)


}
