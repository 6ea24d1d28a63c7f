/*
 * Turns a swap request into a DEX quote request and then into a screen state. An absent request
 * yields an empty result with no error.
 */
package swap

import app.viewmodel2.SwapCalculator
import common.ConfigState
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.exchange3.SendExchangeModel
import quoteflow.SwapSwitch
import rxutil.ErrorStateMapper

class SwapTransactionMapper(
    private val service: SwapService,
    private val calculator: SwapCalculator
) : Function<Optional<SendExchangeModel>, Single<ConfigState<Any>>> {

    override fun apply(t: Optional<SendExchangeModel>): Single<ConfigState<Any>> {
        return if (t.present) {
            // The amount goes out as plain digits in the wallet's smallest units. For example, 1.5
            // with 18 decimals becomes 1500000000000000000.
            service.gateway.requestQuote(
                t.value!!.sendWallet.currencyCode(),
                t.value!!.asset.currencyId,
                t.value!!.address,
                t.value!!.amount
                    .scaleByPowerOfTen(t.value!!.sendWallet.decimals())
                    .toPlainString(),
                t.value!!.slippage,
            ).flatMap(SwapSwitch(5, t, calculator))
                .map(QuoteResultToSwapState)
                .onErrorReturn(ErrorStateMapper(9))
        } else {
            Single.just(ConfigState.EmptyResult(null))
        }
    }
}
