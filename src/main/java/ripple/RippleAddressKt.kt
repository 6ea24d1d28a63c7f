/*
 * Accepts a string only if it parses as Base58 with version 0 and a 20-byte payload; any exception
 * during parsing gives false.
 */
package ripple

import solana.address.Base58Address

fun String.isValidAddress(): Boolean {
    return try {
        val parsedAddress = Base58Address.Parser.parse(this)
        parsedAddress.payload.size == 20 && parsedAddress.version == 0x00.toByte()
    } catch (e: Exception) {
        false
    }
}
