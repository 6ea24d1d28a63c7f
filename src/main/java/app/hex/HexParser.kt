package app.hex

import app.coin.CoinUtils
import java.math.BigInteger

/** Reads the hex quantities ("0x5208") of the backend's EVM answers; the same parse as CoinUtils.hexToBigInteger. */
object HexParser {
    fun parseBigInteger(hex: String): BigInteger = CoinUtils.hexToBigInteger(hex)
}
