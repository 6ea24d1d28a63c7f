package app.quotes

import app.exchange.ui.SendViewModel
import app.send.SendParams
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Quote steps, by [kind]. Kind 1 (app.exchange.ui.WalletFlowMapper's order branch): the assets the send screen
 * ([viewModel]) loaded are handed with [order] to [params], whose Single gives the order's quote.
 */
class QuoteFunctions(
    private val kind: Int,
    private val viewModel: SendViewModel,
    private val params: SendParams,
    private val order: Any,
) : Function<Any, SingleSource<*>> {
    override fun apply(value: Any): SingleSource<*> = when (kind) {
        1 -> params(order, value as List<*>)
        else -> throw IllegalStateException("QuoteFunctions has no step of kind $kind")
    }
}
