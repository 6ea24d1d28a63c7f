/*
 * Totals a Cardano fee as its amount plus minAda; any other input throws ClassCastException.
 */
package app.wallet.sync

import app.alerts2.Fee
import app.functions.Function
import java.math.BigDecimal

object FeeTotalMapper : Function<Any, BigDecimal> {
    override fun apply(obj: Any): BigDecimal {
        return (obj as Fee.CardanoFee).amount.add(obj.minAda)
    }
}
