@file:JvmName("AddressKt")

package wallet.address

import address.AddressType
import app.encoding3.CodecException
import app.ltc.address.Bech32Address
import app.network.BitcoinParams
import bits.AddressCodec
import bits.BitConverter
import bits.HexCodec
import bytes2.ByteReader
import chain.Chain
import tx.ScriptType

/**
 * Encodes the key at [index] of this chain into an address string.
 *
 * - [AddressType.BECH32]: bech32 address built from the key
 * - [AddressType.LEGACY]: legacy address built from the 20-byte public key hash
 *
 * @param addressType The address format to produce
 * @param index The index of the key in this chain
 * @return The encoded address string
 */
fun Chain.encodeAddress(addressType: AddressType, index: Int): String {
    // The chosen address type alone decides the format; the key at the same index yields either a
    // bech32 or a legacy string.
    return when (addressType) {
        AddressType.P2WPKH -> {
            Bech32Address.Parser.fromKey(BitcoinParams.INSTANCE, deriveKey(index).key).encode2()
        }
        AddressType.P2PKH -> {
            val hash = deriveKey(index).pubKeyHash
            // Only a 20-byte hash is accepted; any other size fails here instead of producing a
            // malformed legacy address.
            if (hash.size != 20) {
                throw CodecException.InvalidDataLength("Legacy addresses are 20 byte (160 bit) hashes, but got: ${hash.size}")
            }
            // Version byte 0 is the legacy pay-to-pubkey-hash header, matching the P2PKH branch of
            // reencodeAddress.
            AddressCodec.encodeChecked(0, hash)
        }
    }
}

/**
 * Returns the address length associated with this script type.
 */
fun ScriptType.getAddressLength(): Int {
    // Each value is a fixed string length for that script type's address; any other script type
    // throws.
    return when (this) {
        ScriptType.P2SH_P2WPKH -> 32
        ScriptType.P2WPKH -> 31
        ScriptType.P2PKH -> 34
        else -> throw IllegalArgumentException()
    }
}

/**
 * Re-encodes a hex-encoded output script into an address string.
 *
 * - [ScriptType.P2WPKH]: bech32 address with witness version 0
 * - [ScriptType.P2SH_P2WPKH]: legacy address using the network's P2SH header
 * - [ScriptType.P2PKH]: legacy address with version 0
 *
 * @return The re-encoded address string
 * @throws IllegalArgumentException for any other script type
 */
fun String.reencodeAddress(): String {
    val decodedBytes = HexCodec.decode(this)

    // The script type is detected from the hex string itself, while the byte offsets below use the
    // decoded bytes.
    return when (ScriptType.fromScript(this)) {
        ScriptType.P2WPKH -> {
            // Skip the opcode before the pushed hash
            val reader = ByteReader(decodedBytes)
            reader.readSlice(1)
            val addressBytes = reader.readVarBytes()
            // Convert 8-bit bytes to 5-bit groups for bech32 encoding
            val bech32Data = BitConverter.convertBits(addressBytes, 0, addressBytes.size, 8, 5, true)
            // The witness version sits in front of the converted data as its own 5-bit group, so
            // the array is one slot longer.
            val dataWithVersion = ByteArray(bech32Data.size + 1)
            dataWithVersion[0] = 0.toByte() // Version 0 for P2WPKH
            System.arraycopy(bech32Data, 0, dataWithVersion, 1, bech32Data.size)

            Bech32Address(BitcoinParams.INSTANCE, dataWithVersion).encode2()
        }
        ScriptType.P2SH -> {
            // Skip the opcode before the pushed hash
            val reader = ByteReader(decodedBytes)
            reader.readSlice(1)
            val addressBytes = reader.readVarBytes()
            // The pushed hash must be exactly 20 bytes; a shorter or longer push is rejected
            // before encoding.
            if (addressBytes.size != 20) {
                throw CodecException.InvalidDataLength("Legacy addresses are 20 byte (160 bit) hashes, but got: ${addressBytes.size}")
            }
            // The network's P2SH header is used here, so this branch never yields a
            // pay-to-pubkey-hash address.
            AddressCodec.encodeChecked(BitcoinParams.INSTANCE.getAddressVersion(), addressBytes)
        }
        ScriptType.P2PKH -> {
            // Skip the two opcodes before the pushed hash
            val reader = ByteReader(decodedBytes)
            // This script has two leading opcodes where the other types have one, so the reader
            // skips two bytes before the length-prefixed hash.
            reader.readSlice(2)
            val addressBytes = reader.readVarBytes()
            if (addressBytes.size != 20) {
                throw CodecException.InvalidDataLength("Legacy addresses are 20 byte (160 bit) hashes, but got: ${addressBytes.size}")
            }
            AddressCodec.encodeChecked(0, addressBytes)
        }
        else -> throw IllegalArgumentException()
    }
}
