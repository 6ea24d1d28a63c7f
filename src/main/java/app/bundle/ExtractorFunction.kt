/*
 * Picks one of three conversions by param: a map entry becomes key=value text, a string goes
 * through StringSlicer.slice with 16, and any other param gives an output's lovelace quantity.
 */
package app.bundle

import app.ada.AdaAddress
import text.StringSlicer
import java.math.BigInteger

internal class ExtractorFunction(val param: Int) : (Any) -> Any? {

    override operator fun invoke(p1: Any): Any? = when (param) {
        0 -> {
            val entry = p1 as Map.Entry<String, String>
            entry.key + "=" + entry.value
        }
        1 -> {
            StringSlicer.slice(16, p1 as String)
        }
        else -> { // amount in lovelace
            val output = p1 as AdaAddress.Transaction.Output
            // Gives zero when no value entry has unit lovelace; if several match, the first wins.
            output.value.firstOrNull { it.unit == "lovelace" }?.quantity ?: BigInteger.ZERO
        }
    }
}
