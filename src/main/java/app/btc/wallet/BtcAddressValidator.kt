/*
 * Validates an address: "bc1" strings must parse with the Bitcoin params, have hash byte 0 and a
 * 20-byte program; others must pass checked decoding and begin with byte 0 or 5; any thrown
 * exception gives false.
 */
package app.btc.wallet

import app.ltc.address.Bech32Address
import app.network.BitcoinParams
import bits.AddressCodec

fun String.isValidAddress(): Boolean {
    return try {
        if (this.startsWith("bc1")) {
            val bech32Address = Bech32Address.Parser.parse(BitcoinParams.INSTANCE, this)
            require(bech32Address.hash[0] == 0.toByte())
            check(bech32Address.getProgram().size == 20) { "Cannot happen." } // only 20-byte version 0 programs are accepted
            true
        } else {
            when (AddressCodec.decodeChecked(this)[0]) {
                0.toByte() -> true
                5.toByte() -> true
                else -> false
            }
        }

    } catch (e: Exception) {
        false
    }
}
