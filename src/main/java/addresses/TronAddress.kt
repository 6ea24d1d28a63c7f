package addresses

import bits.AddressCodec
import org.web3j.crypto.Hash

/**
 * The Tron address of an uncompressed secp256k1 public key (65 bytes, 0x04 prefix): 0x41 and the
 * last 20 bytes of the Keccak-256 of the key without its prefix, in Base58Check ("T...").
 */
class TronAddress(private val publicKey: ByteArray) {
    override fun toString(): String =
        AddressCodec.encodeChecked(0x41, Hash.sha3(publicKey.copyOfRange(1, publicKey.size)).copyOfRange(12, 32))
}
