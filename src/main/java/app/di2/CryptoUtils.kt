package app.di2

import bits.HexCodec
import descriptors.TypeDescriptor
import digests.Digest512
import digests.Hash160Digest
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import macs.Hmac
import org.bouncycastle.crypto.digests.Blake2bDigest
import org.bouncycastle.crypto.digests.RIPEMD160Digest
import org.bouncycastle.crypto.digests.SHA512Digest
import org.bouncycastle.crypto.macs.HMac
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.joda.time.format.ISODateTimeFormat
import java.math.BigInteger
import java.net.InetSocketAddress
import java.net.SocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import org.joda.time.DateTime
import serialerrors.MissingFieldsException

class CryptoUtils() {

    /** An ISO date-time text as epoch milliseconds ([parseDateTime]); the buy orders' dates (app.wallet.litecoin.LtcSyncLambdas kind 2). */
    fun toEpochMillis(date: String): Long = parseDateTime(date).millis

    constructor(appComponent: AppComponent) : this()

    companion object {

        @JvmStatic
        fun hash256(vararg parts: ByteArray): ByteArray {
            // Parts are fed in order as one stream, so hash256(a, b) equals hashing a followed by
            // b.
            val digest = Blake2bDigest(256)
            for (part in parts) {
                digest.update(part, 0, part.size)
            }
            val out = ByteArray(32)
            digest.doFinal(out, 0)
            return out
        }

        @JvmStatic
        fun requirePair(values: Array<BigInteger?>, name: String) {
            if (values.size != 2 || values[0] == null || values[1] == null) {
                throw IllegalArgumentException("'$name' must consist of exactly 2 (non-null) values")
            }
        }

        @JvmStatic
        fun appendAddress(builder: StringBuilder, address: SocketAddress?) {
            if (address is InetSocketAddress) {
                // The host address can be null for an unresolved address, and then "null" is
                // appended.
                builder.append(address.address?.hostAddress)
                builder.append(':')
                builder.append(address.port)
            } else {
                builder.append(address)
            }
        }

        @JvmStatic
        fun hash224(bytes: ByteArray): ByteArray {
            val digest = Blake2bDigest(224)
            digest.update(bytes, 0, bytes.size)
            val out = ByteArray(28)
            digest.doFinal(out, 0)
            return out
        }

        /** The 28-byte Blake2b hash of a Cardano public key (its key hash in addresses), as CardanoWalletClient calls it. */
        @JvmStatic
        fun hashKey(bytes: ByteArray): ByteArray = hash224(bytes)

        @JvmStatic
        fun ByteArray.toHex(): String = HexCodec.encode(this)

        /** The bytes as lower-case hex (the text form of wallet keys). */
        @JvmStatic
        fun encodeToString(bytes: ByteArray): String = HexCodec.encode(bytes)

        @JvmStatic
        fun String.hexToBytes(): ByteArray = HexCodec.decode(this)

        /** The bytes of [hex] text, called as a plain function (app.errors.LtcTransferMapper's input hashes). */
        @JvmName("hexTextToBytes")
        fun hexToBytes(hex: String): ByteArray = HexCodec.decode(hex)

        /** The bytes of [hex] text (a transaction hash as the node gives it). */
        @JvmStatic
        fun decodeToBytes(hex: String): ByteArray = HexCodec.decode(hex)

        /** The bytes of [hex] text, under the name app.erc20.send.FeeTransactionBuilder reads input hashes by. */
        @JvmStatic
        fun fromHex(hex: String): ByteArray = decodeToBytes(hex)

        @JvmStatic
        fun providerHash(bytes: ByteArray): ByteArray {
            val digest: MessageDigest = Keccak.Digest256()
            digest.update(bytes)
            return digest.digest()
        }

        @JvmStatic
        fun ByteArray.sha256(): ByteArray {
            val instance = MessageDigest.getInstance("SHA-256")
            instance.update(this, 0, size)
            return instance.digest()
        }

        @JvmStatic
        fun hash160(bytes: ByteArray): ByteArray {
            // SHA-256 runs first and the 20-byte digest is taken over its 32-byte output.
            val sha = bytes.sha256()
            val digest = Hash160Digest()
            digest.update(sha, 0, sha.size)
            val out = ByteArray(20)
            digest.doFinal(out, 0)
            return out
        }

        /** [hex]'s bytes; empty when it is no hex (tx.WalletTransactionHelper's legacy preimage writes a zero-length script then). */
        @JvmStatic
        fun decodeOrEmpty(text: String?): ByteArray = hex.decodeOrEmpty(text)

        /** A transaction id's bytes in the order it is shown (tx.TransactionInput reverses them itself). */
        @JvmStatic
        fun txIdBytes(txId: String): ByteArray = bits.HexCodec.decode(txId)

        @JvmStatic
        fun doubleSha256(bytes: ByteArray): ByteArray {
            val instance = MessageDigest.getInstance("SHA-256")
            instance.update(bytes, 0, bytes.size)
            // The second digest call hashes the 32-byte result of the first one.
            return instance.digest(instance.digest())
        }

        @JvmStatic
        fun ByteArray.hmacSha512(key: ByteArray): ByteArray {
            val mac = Hmac(Digest512())
            mac.init(KeyParameter(key))
            // Reset the MAC to its keyed state before feeding the message
            mac.reset()
            mac.update(this, 0, size)
            val out = ByteArray(64)
            mac.doFinal(out, 0)
            return out
        }

        @JvmStatic
        fun parseDateTime(date: String): DateTime {
            // ISO date-time; an offset in the text is kept as the zone of the result, and text
            // that does not parse to its end throws IllegalArgumentException.
            return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(date)
        }

        @JvmStatic
        fun String.hexToBytesOrEmpty(): ByteArray =
            try {
                HexCodec.decode(this)
            } catch (e: Exception) {
                // Any decode failure gives an empty array instead of an exception, so callers
                // cannot tell bad input from empty input.
                ByteArray(0)
            }

        @JvmStatic
        fun selectNext(
            set: Set<Any?>,
            first: Enum<*>?,
            second: Enum<*>?,
            current: Enum<*>?,
            pickAvailable: Boolean,
        ): Any? {
            if (pickAvailable) {
                val available = if (set.contains(first)) {
                    first
                } else if (set.contains(second)) {
                    second
                } else {
                    null
                }
                // When the first option is available and the current value is the second, null is
                // returned; otherwise the current value wins over the available one.
                return if (available == first && current == second) null else current ?: available
            }
            // With no current value the first element of the set is chosen; otherwise the first
            // element other than current, or null if none remains.
            return (if (current != null) (set - current).toList() else set).firstOrNull()
        }

        @JvmStatic
        fun throwMissingFields(seenMask: Int, requiredMask: Int, descriptor: TypeDescriptor) {
            val missing = ArrayList<String>()
            // Bits set in the required mask but not in the seen mask mark missing fields. For
            // example, required 0b101 with seen 0b001 gives 0b100, so index 2 is reported.
            var bits = seenMask.inv() and requiredMask
            for (index in 0 until 32) {
                if ((bits and 1) != 0) {
                    missing.add(descriptor.getElementName(index))
                }
                bits = bits ushr 1
            }
            val serialName = descriptor.serialName
            val message = if (missing.size == 1) {
                "Field '${missing[0]}' is required for type with serial name '$serialName', but it was missing"
            } else {
                "Fields $missing are required for type with serial name '$serialName', but they were missing"
            }
            throw MissingFieldsException(missing, message, null)
        }

        @JvmStatic
        fun toBytes32(value: BigInteger): ByteArray {
            // The result is right-aligned and zero-padded. A 5-byte value is copied to
            // out[27..31]; a 33-byte value with a sign byte copies its last 32 bytes.
            var length = 32
            val out = ByteArray(32)
            val raw = value.toByteArray()
            // Skip the sign byte of a 33-byte two's complement value
            val start = if (raw.size == 33) 1 else 0
            // Values longer than 33 bytes would overflow the 32-byte array and make arraycopy
            // throw.
            if (raw.size <= 32) {
                length = raw.size
            }
            System.arraycopy(raw, start, out, 32 - length, length)
            return out
        }

        @JvmStatic
        fun intToBytes(value: Int): ByteArray {
            val buffer = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN)
            return buffer.putInt(value).array()
        }

        @JvmStatic
        fun shortToBytes(value: Short): ByteArray =
            ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(value).array()
    }
}
