package numbers

import app.coin.CoinUtils
import java.math.BigInteger

/** A dapp's JSON-RPC quantity ("0x5208", hex as Ethereum writes it) as a number. */
fun String.parseBigInteger(): BigInteger = CoinUtils.hexToBigInteger(this)
