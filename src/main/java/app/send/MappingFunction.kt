/*
 * Maps a value by kind: 0 reads it as a TxInput and wraps its value in a BigDecimal, and any other
 * kind returns it cast to String.
 */
package app.send

import address.TxInput
import java.math.BigDecimal

internal class MappingFunction(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val input = p1 as TxInput
                return BigDecimal(input.value)
            }

            else -> {
                val input = p1 as String
                return input
            }
        }
    }
}
