package app.exchangedetails.presentation

import common.ConfigState
import io.reactivex.rxjava3.functions.Consumer

/**
 * Success consumer for the reload chain; the result is ignored here.
 */
object PriceNullCheck : Consumer<ConfigState<*>> {
    override fun accept(it: ConfigState<*>) {
        // no-op
    }

}
