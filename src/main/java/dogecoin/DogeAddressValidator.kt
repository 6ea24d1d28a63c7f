package dogecoin

import app.network.AltCoinParams
import bits.AddressCodec

/** Dogecoin receive addresses: checked Base58 of the network's key-hash (D...) or script-hash version and a 20-byte hash. */
object DogeAddressValidator {
    fun isValidAddress(address: String): Boolean = try {
        val decoded = AddressCodec.decodeChecked(address)
        decoded.size == 21 && decoded[0].toInt() and 0xff in setOf(AltCoinParams.INSTANCE.getPubKeyVersion(), AltCoinParams.INSTANCE.getAddressVersion())
    } catch (e: Exception) {
        false
    }
}
