package hexnum

import app.coin.CoinUtils
import java.math.BigInteger

/** Hex quantities ("0x..." as the EVM nodes answer them). */
object HexNumber {
    fun toBigInteger(hex: String): BigInteger = CoinUtils.hexToBigInteger(hex.trim('"'))
}
