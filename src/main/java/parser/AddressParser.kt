package parser

import bits.HexCodec
import walletmodel.ParsedAddress
import walletmodel.ParsedParams
import walletmodel.ParsedScheme
import walletmodel.WalletInfo

/**
 * Reads a wallet id (Wallet.serialize): hex of version byte 1, then blocks of type byte, 2-byte
 * little-endian payload length and payload. Types: 0 base, 1 params, 2 empty, 3 scheme.
 */
class AddressParser {

    /**
     * Null for an empty id, another version or a block running past the end; an unknown block
     * type throws IllegalArgumentException, and an id without a base block throws too.
     */
    fun parse(walletId: String): ParsedAddress? {
        val data = HexCodec.decode(walletId)
        if (data.isEmpty() || data[0] != 1.toByte()) return null
        var base: WalletInfo? = null
        var params: ParsedParams? = null
        var scheme: ParsedScheme? = null
        var at = 1
        while (at < data.size) {
            if (at + 3 > data.size) return null
            val length = (data[at + 1].toInt() and 0xFF) or ((data[at + 2].toInt() and 0xFF) shl 8)
            if (at + 3 + length > data.size) return null
            val payload = data.copyOfRange(at + 3, at + 3 + length)
            // The first block of each kind wins.
            when (data[at].toInt()) {
                0 -> if (base == null) base = WalletInfo(payload)
                1 -> if (params == null) params = ParsedParams(payload)
                2 -> Unit
                3 -> if (scheme == null) scheme = ParsedScheme(payload)
                else -> throw IllegalArgumentException()
            }
            at += 3 + length
        }
        return ParsedAddress(requireNotNull(base), params, scheme, HexCodec.encode(data))
    }
}
