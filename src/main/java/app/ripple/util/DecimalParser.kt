package app.ripple.util

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Lenient number parsing of text from the network or from input fields: surrounding blanks are
 * ignored and text that is not a number gives null instead of throwing.
 */
object DecimalParser {
    @JvmStatic
    fun parse(text: String): BigDecimal? = text.trim().toBigDecimalOrNull()

    @JvmStatic
    fun parseBigInteger(text: String): BigInteger? = text.trim().toBigIntegerOrNull()

    @JvmStatic
    fun parseLong(text: String): Long? = text.trim().toLongOrNull()

    /** [parseBigInteger] under the name the fee screen's inputs call it (gas limit). */
    @JvmStatic
    fun parseInteger(text: String): BigInteger? = parseBigInteger(text)

    /** [parse] under the name the fee screen's inputs call it (gas price, fees in Gwei). */
    @JvmStatic
    fun parseDecimal(text: String): BigDecimal? = parse(text)
}
