/*
 * Success callback for ModelStateHandler's load; it ignores the received state.
 */
package app.exchangedetails.presentation

import app.state.ConfigState
import io.reactivex.rxjava3.functions.Consumer

object PriceNullCheck : Consumer<ConfigState<*>> {
    override fun accept(it: ConfigState<*>) {
        // no-op
    }

}
