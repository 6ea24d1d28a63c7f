/*
 * Mode 0 strips a string down to digits and dots; any other mode returns a transaction output's
 * lovelace quantity, or zero when the output has no lovelace entry.
 */
package app.ui.send2

import app.bundle.keepDigitsAndDot
import app.ada.AdaAddress
import java.math.BigInteger

class LovelaceBalanceFunction(
    val mode: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (mode) {
            0 -> {
                (p1 as String).keepDigitsAndDot()
            }
            else -> {
                val output = p1 as AdaAddress.Transaction.Output
                val amount = output.value.firstOrNull { it.unit == "lovelace" }
                amount?.quantity ?: BigInteger.ZERO
            }
        }
    }
}
