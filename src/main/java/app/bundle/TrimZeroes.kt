package app.bundle

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The number as plain text with at most maxFraction fraction digits (cut, not rounded up) and
 * trailing zeros dropped down to minFraction digits: 0.0000120 with (0, 7) gives "0.000012", 100 gives "100".
 */
fun BigDecimal.trimZeroes(minFraction: Int, maxFraction: Int): String {
    val trimmed = setScale(maxFraction, RoundingMode.DOWN).stripTrailingZeros()
    return (if (trimmed.scale() < minFraction) trimmed.setScale(minFraction) else trimmed).toPlainString()
}
