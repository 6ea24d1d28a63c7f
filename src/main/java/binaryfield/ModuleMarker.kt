package binaryfield

import androidx.fragment.app.q_2
import androidx.lifecycle.ViewModel
import java.io.EOFException

object ModuleMarker {
    @JvmField
    var instance: ModuleMarker? = null

    @JvmStatic
    fun hexToBytes(value: String): ByteArray {
        // Odd lengths are rejected with the input as message. An empty string yields an empty
        // array.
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
            // High digit first: "0aFf" gives bytes 0x0A and 0xFF.
            buffer[index] = ((high shl 4) + low).toByte()
        }
        return buffer
    }

    /**
     * Little-endian: bs[i] is the lowest byte, so bytes 01 02 00 00 00 00 00 00 give 0x0201. i + 7
     * must lie inside bs.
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

    @JvmStatic
    fun readInt(source: G9.e_2): Int {
        val headEnd = source.Y
        val position = source.X
        // The fast path is taken only when more than 4 bytes lie between X and Y. Exactly 4 goes
        // through the segment route.
        return if (headEnd - position > 4) {
            source.X = position + 4
            source.s.getInt(position)
        } else {
            val head = source.q
            if (position < 0 || position > head.c) {
                val start = head.b
                Bo.m_2.f(position - start, head.c - start)
            }
            if (head.b != position) head.b = position
            val segment = source.i(4, head) ?: Fd.d0_2.m(4)
            val pos = segment.b
            val data = segment.a
            val limit = segment.c
            // The four bytes must lie within one segment, or EOFException is thrown.
            if (limit - pos < 4) {
                throw EOFException("Not enough bytes to read a regular integer of size 4.")
            } else {
                val v = data.getInt(pos)
                segment.c(4)
                H9.b_2.a(source, segment)
                v
            }
        }
    }

    @JvmStatic
    fun coroutineStackFrame(coroutineName: String, exception: Exception): StackTraceElement {
        // Uses the first frame, so an exception with an empty stack trace throws
        // ArrayIndexOutOfBoundsException.
        val stackTraceElement = exception.stackTrace[0]
        return StackTraceElement(
            "_COROUTINE.".plus(coroutineName),
            "_",
            stackTraceElement.fileName,
            stackTraceElement.lineNumber
        )
    }

    @JvmStatic
    fun setFragmentArgs(fragment: q_2, vararg pairs: bo.m_2<String, Any?>) {
        fragment.setArguments(q0.c_2.a(*pairs))
    }

    @JvmStatic
    fun createViewModel(modelClass: Class<*>): ViewModel {
        // Needs a no-argument constructor reachable by reflection. The three reflective failures
        // are rethrown as RuntimeException with the cause kept. A class that is not a ViewModel
        // fails the cast.
        return try {
            modelClass.getDeclaredConstructor().newInstance() as ViewModel
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(De.b_2.c(modelClass, "Cannot create an instance of "), e)
        } catch (e: InstantiationException) {
            throw RuntimeException(De.b_2.c(modelClass, "Cannot create an instance of "), e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(De.b_2.c(modelClass, "Cannot create an instance of "), e)
        }
    }

    /** Reads a little-endian 32-bit integer from bs at offset. */
    @JvmStatic
    fun readIntLe(offset: Int, bs: ByteArray): Int {
        val i = offset
        // Example: bytes 78 56 34 12 read as 0x12345678.
        val low = (bs[i].toInt() and 0xff) or ((bs[i + 1].toInt() and 0xff) shl 8) or ((bs[i + 2].toInt() and 0xff) shl 16)
        return low or ((bs[i + 3].toInt() and 0xff) shl 24)
    }

    /** Writes value into bytes at offset, least-significant byte first. */
    @JvmStatic
    fun writeIntLe(value: Int, bytes: ByteArray, offset: Int) {
        // Inverse of readIntLe: 0x12345678 is written as 78 56 34 12. offset + 3 must lie inside
        // bytes.
        bytes[offset + 0] = value.toByte()
        bytes[offset + 1] = (value ushr 8).toByte()
        bytes[offset + 2] = (value ushr 16).toByte()
        bytes[offset + 3] = (value ushr 24).toByte()
    }

    /** Looks the name up in each table in turn and returns the first parameters found. */
    @JvmStatic
    fun lookupEntry(name: String): lr.d_2? {
        // Tables are tried in this fixed order and the first non-null result wins, so reordering
        // changes the answer for names found in several tables. Returns null when none match.
        var instance = lr.a_2.a[Cs.g_2.c(name)]?.let { lr.a_2.b[it]?.d() }
        if (instance == null) instance = ir.a_2.a[Cs.g_2.c(name)]?.let { ir.a_2.b[it]?.d() }
        if (instance == null) instance = gr.a_2.a[Cs.g_2.d(name)]?.let { ir.a_2.b[it]?.d() }
        if (instance == null) instance = jr.a_2.a[Cs.g_2.c(name)]?.let { jr.a_2.b[it]?.d() }
        if (instance == null) instance = cr.a_2.a[Cs.g_2.c(name)]?.let { cr.a_2.b[it]?.d() }
        if (instance == null) instance = er.b_2.a[name]?.let { er.b_2.b[it]?.d() }
        if (instance == null) instance = fr.a_2.a[Cs.g_2.c(name)]?.let { fr.a_2.b[it]?.d() }
        return instance
    }


}
