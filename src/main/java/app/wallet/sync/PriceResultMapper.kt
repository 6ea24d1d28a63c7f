/*
 * Wraps a BigDecimal price in ConfigState.SwapReady; any other input throws ClassCastException.
 */
package app.wallet.sync

import app.functions.Function
import common.ConfigState
import java.math.BigDecimal

object PriceResultMapper : Function<Any, ConfigState<*>> {
    override fun apply(obj: Any): ConfigState<*> {
        val obj = obj as BigDecimal
        return ConfigState.SwapReady(obj)
    }
}
