package validators

import bits.AddressCodec

/** Solana account addresses: a 32-byte public key written in Base58 (no version or checksum). */
object SolanaAddressValidator {
    fun isValidAddress(address: String): Boolean = try {
        address.isNotEmpty() && AddressCodec.decode(address).size == 32
    } catch (e: Exception) {
        false
    }
}
