package changeformat

import app.bundle.formatSigned
import java.math.BigDecimal

/** Writes a price change as a signed percentage ("+1.25%", "-0.5%"); no change known gives an empty text. */
class ChangeFormatter {
    fun format(change: BigDecimal?): String = change?.let { formatSigned(it, true, 1) + "%" } ?: ""
}
