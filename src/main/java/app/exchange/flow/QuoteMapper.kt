/*
 * Rewrites a quote state's status through SwapModeMapper on the path where no approval is needed.
 */
package app.exchange.flow

import app.swap.SwapModeMapper

object QuoteMapper : FunctionStep<ConfigState, ConfigState> {
    override fun apply(quote: ConfigState): ConfigState = quote.mapStatus(SwapModeMapper())
}
