package app.bundle

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Amount text without trailing zeros: at most [significantDigits] fraction digits (cut, not rounded up)
 * and at least [minFractionDigits]; e.g. 0.00002250 with (0, 7) gives "0.0000225", 12 with (2, 7) "12.00".
 */
fun BigDecimal.formatTrimmed(minFractionDigits: Int = 0, significantDigits: Int = 7): String {
    val cut = setScale(significantDigits, RoundingMode.FLOOR).stripTrailingZeros()
    val scaled = if (cut.scale() < minFractionDigits) cut.setScale(minFractionDigits) else cut
    return if (scaled.signum() == 0 && minFractionDigits == 0) "0" else scaled.toPlainString()
}

/** The same text in the call form that compiled callers use (the swap's fee line: formatTrimmed(amount, 0, 7)). */
@JvmName("formatTrimmedOf")
fun formatTrimmed(value: BigDecimal, minFractionDigits: Int, significantDigits: Int): String =
    value.formatTrimmed(minFractionDigits, significantDigits)

/** [formatSigned] in the call form that TxViewModelMapper and the send and fee steps use (amount.formatSigned(false, 7)). */
fun BigDecimal.formatSigned(nonNegative: Boolean, flags: Int): String = formatSigned(this, nonNegative, flags)

/** The same call with the names app.di11.SpendingStateCombiner gives it (formatSigned(signed = false, minFraction = 7)). */
fun BigDecimal.formatSigned(minFraction: Int, signed: Boolean): String = formatSigned(this, signed, minFraction)

/** A fiat amount as shown beside a fee: two fraction digits at most (cut), no trailing zeros. */
fun BigDecimal.formatCurrency(): String = formatTrimmed(0, 2)

/** A coin amount as shown beside a fee: six fraction digits at most (cut), no trailing zeros. */
fun BigDecimal.formatAmount(): String = formatTrimmed(0, 6)

/** [formatSigned] under the name the balance chart's mapper uses (app.errors.LtcTransferMapper: amount.formatAmount(false, 7)). */
fun BigDecimal.formatAmount(nonNegative: Boolean, flags: Int): String = formatSigned(this, nonNegative, flags)
