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

    @JvmStatic
    fun formatNumber(value: BigDecimal, signed: Boolean, flags: Int): String = formatSigned(value, signed, flags)
}
