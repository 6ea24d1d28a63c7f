package validators

import app.cashaddr.CashAddressCodec

/** Bitcoin Cash addresses in the CashAddr form ("bitcoincash:q..." or without the prefix): checksum, P2PKH or P2SH version, 20-byte hash. */
object CashAddressValidator {
    fun isValidAddress(address: String): Boolean = try {
        val decoded = CashAddressCodec.decodeVersioned(address)
        decoded.size == 21 && decoded[0].toInt() in setOf(CashAddressCodec.P2PKH, CashAddressCodec.P2SH)
    } catch (e: Exception) {
        false
    }
}
