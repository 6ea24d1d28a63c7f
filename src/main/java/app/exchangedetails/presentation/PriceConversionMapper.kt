/*
 * Turns a state into a Single. For a SwapReady holding an EvmSuccess with a non-null value, it
 * runs the presenter's completion on that value and then re-emits the original state. Any other
 * input is emitted unchanged.
 */
package app.exchangedetails.presentation

import common.ConfigState
import result.EvmResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PriceConversionMapper<T>(
    private val presenter: AlertController2<T, Any>
) : Function<ConfigState<*>, Single<ConfigState<*>>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(price: ConfigState<*>): Single<ConfigState<*>> {
        if (price !is ConfigState.SwapReady<*>) return Single.just(price)
        return (price.model as? EvmResult.EvmSuccess<*>)?.value?.let {
            presenter.completion.invoke(it as T).toSingleDefault<ConfigState<*>>(price)
        } ?: Single.just(price)
    }
}
