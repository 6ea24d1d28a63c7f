/*
 * Rewrites a quote state's status through SwitchErrorFunction; it runs after the quote on the path
 * where the allowance is sufficient.
 */
package app.exchange.flow

import app.init.handlers.SwitchErrorFunction

object QuoteFeeMapper : FunctionStep<ConfigState, ConfigState> {
    override fun apply(quote: ConfigState): ConfigState = quote.mapStatus(SwitchErrorFunction())
}
