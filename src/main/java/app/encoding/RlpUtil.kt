/*
 * RLP decoding helpers plus small accessors over transaction types. decodeRlp walks a byte range
 * prefix by prefix, appending RlpString items and, for list prefixes, recursing into a fresh
 * RlpList over the payload, with readBigEndianInt supplying long-form lengths. getLongValue,
 * getBigIntValue and getBigBalance read chainId, fee and value from Erc20TokenTransaction or
 * EvmTransaction2, falling back to 1 or ZERO. findSerializer calls a serializer method by
 * reflection, and the instance method setBounds always throws.
 */
package app.encoding

import app.transaction3.Erc20TokenTransaction
import app.transaction3.EvmTransaction2 as EvmTransaction
import kotlinx.serialization.KSerializer
import com.google.android.material.shape.ShapePath as ShapeBuilder
import org.web3j.rlp.RlpList
import org.web3j.rlp.RlpString
import transaction.BaseTransaction
import java.lang.reflect.InvocationTargetException
import java.math.BigInteger
import java.util.Arrays

open class RlpUtil() {
    /**
     * The argument i is ignored.
     */
    constructor(i: Int) : this()

    open fun setBounds(shapeBuilder: ShapeBuilder, start: Float, end: Float) {
        // Always throws, so a subclass has to override it to get any other behaviour.
        throw NullPointerException()
    }

    companion object {
        // Reads a big-endian value stored in the lengthOfLength bytes that follow pos.
        @JvmStatic
        fun readBigEndianInt(lengthOfLength: Int, data: ByteArray, pos: Int): Int {
            // Accumulating in a Long lets values beyond Int range be detected before narrowing.
            var value = 0L
            var shift = lengthOfLength - 1
            // Bytes start at pos + 1 because pos holds the prefix; the first byte is most
            // significant, e.g. lengthOfLength 2 with bytes 0x01 0x00 gives 256.
            for (index in 1..lengthOfLength) {
                value += (data[pos + index].toInt() and 255).toLong() shl (shift * 8)
                shift--
            }
            // Values above Int range, and ones that wrapped negative in the Long with 8 length
            // bytes, are rejected.
            if (value >= 0 && value <= 2147483647L) {
                return value.toInt()
            }
            throw RuntimeException("RLP too many bytes to decode")
        }

        @JvmStatic
        fun checkNoNulls(count: Int, array: Array<Any?>) {
            // Only the first count elements are checked, and the message names the first null
            // index found.
            for (index in 0 until count) {
                if (array[index] == null) {
                    throw NullPointerException("at index $index")
                }
            }
        }

        @JvmStatic
        fun getLongValue(baseTransaction: BaseTransaction?): Long {
            // A null or any other transaction type yields 1.
            return if (baseTransaction is Erc20TokenTransaction) {
                baseTransaction.chainId.toLong()
            } else if (baseTransaction is EvmTransaction) {
                baseTransaction.chainId.toLong()
            } else {
                1L
            }
        }

        @JvmStatic
        fun getBigIntValue(baseTransaction: BaseTransaction?): BigInteger {
            // A non-null EvmTransaction2 fee wins; otherwise an Erc20TokenTransaction fee is used,
            // else ZERO.
            val evmFee = (baseTransaction as? EvmTransaction)?.fee
            if (evmFee != null) {
                return evmFee
            }
            return if (baseTransaction is Erc20TokenTransaction) {
                baseTransaction.fee
            } else {
                BigInteger.ZERO
            }
        }

        @JvmStatic
        fun getBigBalance(baseTransaction: BaseTransaction?): BigInteger {
            // The token value is checked first, then EvmTransaction2's value, else ZERO.
            val tokenValue = (baseTransaction as? Erc20TokenTransaction)?.value
            if (tokenValue != null) {
                return tokenValue
            }
            return if (baseTransaction is EvmTransaction) {
                baseTransaction.value
            } else {
                BigInteger.ZERO
            }
        }

        // Looks up a serializer(...) method on the object's class and invokes it with the given serializers.
        @JvmStatic
        fun findSerializer(`object`: Any?, vararg args: KSerializer<*>): KSerializer<*>? {
            return try {
                // A null object throws NullPointerException here, which neither catch clause
                // handles.
                val clazz = `object`!!.javaClass
                val parameterTypes = arrayOfNulls<Class<*>>(args.size)
                Arrays.fill(parameterTypes, KSerializer::class.java)
                // Every parameter is typed KSerializer, so only a serializer method declared on
                // this exact class with args.size KSerializer parameters matches; inherited
                // methods are not found by getDeclaredMethod.
                val method = clazz.getDeclaredMethod("serializer", *parameterTypes)
                val invoke = method.invoke(`object`, *args)
                // A result that is not a KSerializer becomes null.
                if (invoke is KSerializer<*>) invoke else null
            } catch (e: NoSuchMethodException) {
                null
            } catch (e: InvocationTargetException) {
                // The invoked method's own exception is rethrown wrapped anew, preferring its
                // message over the wrapper's.
                val cause = e.cause
                throw cause?.let { InvocationTargetException(it, cause.message ?: e.message) } ?: e
            }
        }

        // Decodes the RLP items between startPos and endPos into rlpList.
        @JvmStatic
        fun decodeRlp(data: ByteArray?, startPos: Int, endPos: Int, rlpList: RlpList) {
            try {
                // Null or empty input leaves rlpList unchanged; startPos itself is not validated.
                if (data == null || data.isEmpty()) return
                if (endPos < 0 || endPos > data.size) {
                    throw RuntimeException("RLP invalid parameters while decoding")
                }
                var pos = startPos
                while (pos < endPos) {
                    val prefix = data[pos].toInt() and 255
                    val list = rlpList.values
                    when {
                        // A single byte below 0x80 is its own encoding
                        prefix < 128 -> {
                            list.add(RlpString.create(byteArrayOf(prefix.toByte())))
                        }

                        prefix == 128 -> {
                            // Prefix 0x80 encodes the empty string.
                            list.add(RlpString.create(ByteArray(0)))
                        }

                        // Short string: the length is in the prefix
                        prefix in 129..183 -> {
                            val length = prefix - 128
                            // The payload must end before endPos, e.g. prefix 0x83 needs 3 bytes
                            // at pos+1..pos+3; pos then moves to the last payload byte and the
                            // loop's pos++ steps past it.
                            if (length > endPos - (pos + 1)) {
                                throw RuntimeException("RLP length mismatch")
                            }
                            val bytes = ByteArray(length)
                            System.arraycopy(data, pos + 1, bytes, 0, length)
                            list.add(RlpString.create(bytes))
                            pos += length
                        }

                        // Long string: the prefix gives the size of the length field
                        prefix in 184..191 -> {
                            // e.g. prefix 0xB9 (185) means the length is in the next 2 bytes.
                            val lengthOfLength = prefix - 183
                            val length = readBigEndianInt(lengthOfLength, data, pos)
                            val dataStart = pos + lengthOfLength + 1
                            if (length > endPos - dataStart) {
                                throw RuntimeException("RLP length mismatch")
                            }
                            val bytes = ByteArray(length)
                            System.arraycopy(data, dataStart, bytes, 0, length)
                            list.add(RlpString.create(bytes))
                            // Moves to the last payload byte; the pos++ at the loop's end reaches
                            // the next item.
                            pos += lengthOfLength + length
                        }

                        // Short list: the length is in the prefix
                        prefix in 192..247 -> {
                            val length = prefix - 192
                            if (length > endPos - (pos + 1)) {
                                throw RuntimeException("RLP length mismatch")
                            }
                            val nested = RlpList(ArrayList())
                            // The nested range runs from pos+1 up to but excluding pos+1+length.
                            decodeRlp(data, pos + 1, length + pos + 1, nested)
                            list.add(nested)
                            pos += length
                        }

                        // Long list: the prefix gives the size of the length field
                        prefix > 247 -> {
                            // e.g. prefix 0xF8 (248) means a single length byte follows.
                            val lengthOfLength = prefix - 247
                            val length = readBigEndianInt(lengthOfLength, data, pos)
                            if (length > endPos - (pos + lengthOfLength + 1)) {
                                throw RuntimeException("RLP length mismatch")
                            }
                            val nested = RlpList(ArrayList())
                            // listEnd is the index of the last payload byte, so the exclusive end
                            // passed down is listEnd + 1.
                            val listEnd = length + pos + lengthOfLength
                            decodeRlp(data, pos + lengthOfLength + 1, listEnd + 1, nested)
                            list.add(nested)
                            pos = listEnd
                        }
                    }
                    pos++
                }
            } catch (e: Exception) {
                // Every failure, including the explicit checks and out-of-bounds reads, is wrapped
                // here, and each nesting level wraps it again.
                throw RuntimeException("RLP wrong encoding", e)
            }
        }

        @JvmStatic
        fun stripLeadingZeros(bytes: ByteArray): ByteArray {
            var i = 0
            // Stopping one short of the end keeps one byte of an all-zero input, e.g. {0,0,5}
            // gives {5} and {0,0} gives {0}; an empty array returns empty.
            while (i < bytes.size - 1 && bytes[i] == 0.toByte()) {
                i++
            }
            return bytes.copyOfRange(i, bytes.size)
        }
    }
}
