package quoteflow

import app.exchange.jalveno.QuoteEntity
import app.exchange3.SendExchangeModel
import app.viewmodel2.SwapCalculator
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/**
 * The swap quote's next step, by kind; kind 5 (swap.SwapTransactionMapper): a quote the DEX gave is worked out into the
 * swap's amounts for the request (SwapCalculator.calculateWithQuote); a failed quote goes on as it is.
 */
class SwapSwitch(
    private val kind: Int,
    private val request: Optional<SendExchangeModel>,
    private val calculator: SwapCalculator,
) : Function<Any, Single<EvmResult<Any>>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(quote: Any): Single<EvmResult<Any>> = when (val result = quote as EvmResult<*>) {
        is EvmResult.EvmSuccess -> {
            val model = request.value!!
            calculator.calculateWithQuote(model.amount, model.sendWallet, model.getAsset, result.value as QuoteEntity) as Single<EvmResult<Any>>
        }
        is EvmResult.EvmFailure -> Single.just(EvmResult.EvmFailure(result.error))
    }
}
