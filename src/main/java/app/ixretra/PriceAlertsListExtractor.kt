package app.ixretra

import common.ConfigState
import functions.Function

/**
 * Returns the list held by a SwapReady result
 */
object PriceAlertsListExtractor : Function<ConfigState<*>, List<*>> {
    /**
     * Throws ClassCastException unless the input is a SwapReady, so it must run after a filter for
     * that.
     */
    override fun apply(t: ConfigState<*>): List<*> {
        return (t as ConfigState.SwapReady<*>).items as List<*>
    }
}
