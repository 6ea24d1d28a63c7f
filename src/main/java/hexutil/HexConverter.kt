package hexutil

import org.web3j.utils.Numeric

/**
 * Hex text and bytes, as the WalletConnect signing code reads a dapp's hex message and writes a signature.
 */
object HexConverter {
    /** The first [length] bytes of [bytes] as hex, with "0x" in front when [withPrefix]. */
    fun toHexString(length: Int, withPrefix: Boolean, bytes: ByteArray): String =
        Numeric.toHexString(bytes, 0, length, withPrefix)

    /** The bytes of a hex string, with or without "0x". */
    fun hexStringToByteArray(hex: String): ByteArray = Numeric.hexStringToByteArray(hex)
}
