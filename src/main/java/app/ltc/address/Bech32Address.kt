/*
 * Represents an address whose hash array holds a script version byte followed by 5-bit groups,
 * checked on construction. Parser.parse turns text into such an instance after checking length,
 * characters, case, separator and checksum. fromKey builds a version-0 instance from a compressed
 * key's 20-byte hash. getProgram regroups the 5-bit values into bytes. encode2, also reached
 * through toString and encode, writes the text back with the network name as the human-readable
 * part.
 */
package app.ltc.address

import bits.Bech32
import bits.BitConverter
import app.encoding3.CodecException
import app.encoding3.CodecException.InvalidCharacterException
import app.encoding3.CodecException.ChecksumException
import app.encoding3.CodecException.InvalidInputException
import app.encoding3.CodecException.DecodeException
import app.network.NetworkParams
import app.crypto4.DerivationKey
import java.util.Locale

class Bech32Address @Throws(CodecException::class) constructor(params: NetworkParams, byte16: ByteArray) :
    Address2(params, byte16) {
    init {
        // An empty array is rejected before hash[0] is read.
        if (hash.size == 0) throw InvalidInputException("Zero data found")
        // Bytes are signed, so the lower bound also catches stored values of 128 and up.
        if (hash[0] < 0 || hash[0] > 16) throw CodecException("Invalid script version: ${hash[0]}")
        // The program is decoded from 5-bit groups without padding, and it must come to 2–40
        // bytes. Version 0 additionally requires 20 or 32 bytes.
        if (getProgram().size < 2 || getProgram().size > 40) throw InvalidInputException("Invalid length: ${getProgram().size}")
        if (hash[0] == 0.toByte() && getProgram().size != 20 && getProgram().size != 32)
            throw InvalidInputException("Invalid length for address version 0: ${getProgram().size}")
    }

    fun getProgram(): ByteArray {
        // Skips the version byte and regroups the rest from 5 to 8 bits without padding; for
        // example, 32 groups (160 bits) give 20 bytes.
        return BitConverter.convertBits(hash, 1, hash.size - 1, 5, 8, false)
    }

    override fun toString(): String {
        return encode2()
    }

    fun encode2(): String {
        return Bech32.encode(params.getNetworkName(), hash)
    }

    /** [encode2] under the name the Bitcoin transfer builder gives the sender's address by (app.wallet.sync.WalletActionMapper). */
    fun encode(): String = encode2()

    object Parser {
        fun parse(params: NetworkParams, bech32address: String): Bech32Address {
            // The total length must be from 8 to 90 characters before any other check runs.
            if (bech32address.length < 8) {
                throw InvalidInputException("Input too short: ${bech32address.length}")
            }
            if (bech32address.length > 90) {
                throw InvalidInputException("Input too long: ${bech32address.length}")
            }
            var lc = false
            var uc = false
            for (i in bech32address.indices) {
                val c = bech32address[i]
                // Only printable ASCII from 33 to 126 is allowed, which also keeps c.code at most
                // 126 for the CHARSET_REV lookup below.
                if (c < 33.toChar() || c > 126.toChar()) {
                    throw InvalidCharacterException(c, i)
                }
                // Lower- and upper-case letters may not mix; the first letter seen fixes the case
                // the rest must use.
                if (c in 'a'..'z') {
                    if (uc) throw InvalidCharacterException(c, i)
                    lc = true
                }
                if (c in 'A'..'Z') {
                    if (lc) throw InvalidCharacterException(c, i)
                    uc = true
                }
            }
            // The last '1' splits the parts, since the human-readable part may itself contain '1';
            // a result of 0 or -1 means that part is empty or absent.
            val separator = bech32address.lastIndexOf('1')
            if (separator < 1) {
                throw DecodeException("Missing human-readable part")
            }
            val dataPartLength = bech32address.length - 1 - separator
            // The data part must hold at least the six checksum characters.
            if (dataPartLength < 6) {
                throw InvalidInputException("Data part too short: $dataPartLength")
            }
            val data = ByteArray(dataPartLength)
            for (i in 0 until dataPartLength) {
                val c = bech32address[i + separator + 1]
                val b = Bech32.CHARSET_REV[c.code]
                if (b == (-1).toByte()) {
                    throw InvalidCharacterException(c, i + separator + 1)
                }
                data[i] = b
            }
            // Lower-casing with Locale.ROOT lets an upper-case human-readable part match the
            // network name below.
            val hrp = bech32address.substring(0, separator).lowercase(Locale.ROOT)
            val hrpExpanded = Bech32.expandHrp(hrp)
            val combined = ByteArray(hrpExpanded.size + data.size)
            System.arraycopy(hrpExpanded, 0, combined, 0, hrpExpanded.size)
            System.arraycopy(data, 0, combined, hrpExpanded.size, data.size)
            // The checksum holds only when polymod over the expanded human-readable part followed
            // by the data values equals 1.
            if (Bech32.polymod(combined) != 1) {
                throw ChecksumException()
            }
            // Dropping the six checksum values leaves the version plus 5-bit groups. A
            // 43-character string with a 3-character human-readable part has 39 data values and
            // keeps 33, enough for a 20-byte program.
            val checksummed = data.copyOfRange(0, data.size - 6)
            // A network mismatch throws IllegalArgumentException rather than a CodecException, and
            // only after the checksum has passed.
            if (hrp != params.getNetworkName()) {
                throw IllegalArgumentException(
                    "Network params hrp is: ${params.getNetworkName()}" +
                            ".\nAddress hrp is: $hrp"
                )
            }
            return Bech32Address(params, checksummed)
        }

        fun fromKey(params: NetworkParams, key: DerivationKey): Bech32Address {
            if (!key.publicKey.isCompressed()) {
                throw IllegalArgumentException("only compressed keys allowed")
            }
            // The 20-byte hash, 160 bits, becomes exactly 32 groups. With version 0 first the
            // array holds 33 values, which meets the version-0 length rule.
            val addressBytes = BitConverter.convertBits(key.getPubKeyHash(), 0, 20, 8, 5, true)
            val hashZeroData = ByteArray(addressBytes.size + 1)
            hashZeroData[0] = 0
            System.arraycopy(addressBytes, 0, hashZeroData, 1, addressBytes.size)
            return Bech32Address(params, hashZeroData)
        }
    }
}
