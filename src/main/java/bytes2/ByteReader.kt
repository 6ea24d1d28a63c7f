/*
 * Reads a byte array in sequence. Each read checks the remaining length against position, throws
 * IllegalArgumentException when too few bytes are left, and advances position by the bytes it
 * consumes. readVarInt decodes a compact length prefix, and readVarBytes and readChunk build on it
 * and on readByte to pull out length-prefixed slices.
 */
package bytes2

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reader over a byte array. Provides methods to read different data types from bytes.
 */
class ByteReader(private val byteArray: ByteArray) {

    /**
     * Index of the next unread byte; it is public, so callers can also move it.
     */
    var position = 0

    /**
     * Returns the four raw bytes rather than a decoded integer, which leaves byte order to the
     * caller.
     */
    fun readInt(): ByteArray {
        if (position + 4 > byteArray.size) throw IllegalArgumentException("Not enough data to read int")
        val bytes = byteArray.copyOfRange(position, position + 4)
        position += 4
        return bytes
    }

    /** One byte, as the TL reader (app.erc20.send.MultiFunctionAdapter) reads length prefixes and padding. */
    fun readByte(): Byte {
        if (position >= byteArray.size) throw IllegalArgumentException("Not enough data to read byte")
        return byteArray[position++]
    }

    fun readSlice(n: Int): ByteArray {
        if (position + n > byteArray.size) throw IllegalArgumentException("Not enough data to read slice $n")
        val bytes = byteArray.copyOfRange(position, position + n)
        position += n
        return bytes
    }

    /**
     * A first byte below 0xfd is the value itself (0x05 gives 5 and uses 1 byte). 0xfd is followed
     * by an unsigned little-endian 16-bit value (fd 01 02 gives 513 and uses 3 bytes). 0xfe is
     * followed by a signed little-endian 32-bit int (5 bytes), and 0xff throws.
     */
    fun readVarInt(): Int {
        if (position >= byteArray.size) throw IllegalArgumentException("Not enough data to read VarInt")
        val copyRange = byteArray.copyOfRange(position, byteArray.size)
        val i = copyRange[0].toInt() and 0xFF
        return when {
            i >= 0 && i < 0xfd -> {
                position++
                i
            }
            // Only the prefix byte is bounds-checked above, so a truncated tail makes copyOfRange
            // throw instead.
            i == 0xfd -> {
                position += 3
                ByteBuffer.wrap(copyRange.copyOfRange(1, 3)).order(ByteOrder.LITTLE_ENDIAN).short.toUShort().toInt()
            }
            i == 0xfe -> {
                position += 5
                ByteBuffer.wrap(copyRange.copyOfRange(1, 5)).order(ByteOrder.LITTLE_ENDIAN).int
            }
            else -> {
                throw IllegalArgumentException("Unsupported VarInt value")
            }
        }
    }

    /**
     * Reads a length prefix, then that many bytes: 03 aa bb cc gives aa bb cc and advances
     * position by 4.
     */
    fun readVarBytes(): ByteArray {
        val v = readVarInt()
        return readSlice(v)
    }

    /** The data of one script push: 1..75 bytes after their length, or after OP_PUSHDATA1 / OP_PUSHDATA2 and a length. */
    fun readChunk(): ByteArray {
        val opcode = readByte().toInt() and 0xff
        // For 0x4d the length is little-endian, so 4d 00 01 gives 256; any other opcode is itself
        // the length, so 0x14 reads 20 bytes.
        val length = when (opcode) {
            0x4c -> readByte().toInt() and 0xff
            0x4d -> (readByte().toInt() and 0xff) or ((readByte().toInt() and 0xff) shl 8)
            else -> opcode
        }
        return readSlice(length)
    }
}
