package format

import app.bundle.formatSigned
import app.bundle.formatTrimmed
import java.math.BigDecimal

/**
 * The amount texts of the main list, the asset picker and the settings rows (WalletViewMapper): a coin amount
 * without trailing zeros (formatTrimmed), a fiat amount or a change with its sign (formatSigned's flags).
 */
object AmountFormat {
    @JvmStatic
    fun formatBalance(value: BigDecimal, minFractionDigits: Int, significantDigits: Int): String =
        formatTrimmed(value, minFractionDigits, significantDigits)

    /** A coin amount as an amount field shows it: plain digits, no grouping, no trailing zeros (the send-all amount). */
    @JvmStatic
    fun formatCrypto(value: BigDecimal): String = value.stripTrailingZeros().toPlainString()

    /** A fiat amount as an amount field shows it: two decimals, no grouping. */
    @JvmStatic
    fun formatFiat(value: BigDecimal): String = value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()

    @JvmStatic
    fun formatNumber(value: BigDecimal, signed: Boolean, flags: Int): String = formatSigned(value, signed, flags)
}
