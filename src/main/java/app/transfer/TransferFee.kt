package app.transfer

import app.bundle.formatTrimmed
import java.math.BigDecimal

/** A transfer's network fee in the coin that pays it ([symbol]), shown trimmed to 7 significant digits. */
class TransferFee(val amount: BigDecimal, val symbol: String) {
    fun formatted(): String = formatTrimmed(amount, 0, 7) + " " + symbol
}
