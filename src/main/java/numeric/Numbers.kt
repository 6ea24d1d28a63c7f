package numeric

import java.math.BigInteger
import org.web3j.utils.Numeric

/** Hex text ("0x" prefix optional) as the unsigned number it writes. */
object Numbers {
    fun parseHex(hex: String): BigInteger = Numeric.toBigInt(hex)
}
