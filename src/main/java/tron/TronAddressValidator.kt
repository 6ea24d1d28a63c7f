package tron

import bits.AddressCodec

/** Tron account addresses (T...): checked Base58 of the 0x41 prefix and a 20-byte account hash. */
object TronAddressValidator {
    private const val PREFIX = 0x41

    fun isValidAddress(address: String): Boolean = try {
        val decoded = AddressCodec.decodeChecked(address)
        decoded.size == 21 && decoded[0].toInt() == PREFIX
    } catch (e: Exception) {
        false
    }
}
