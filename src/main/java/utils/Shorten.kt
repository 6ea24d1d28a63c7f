package utils

import app.bundle.formatTrimmed
import java.math.BigDecimal

/** [value] with at least [minFractionDigits] and at most [significantDigits] significant digits (a wallet row's balance). */
fun shorten(value: BigDecimal, minFractionDigits: Int, significantDigits: Int): String =
    formatTrimmed(value, minFractionDigits, significantDigits)
