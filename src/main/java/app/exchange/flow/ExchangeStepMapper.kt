/*
 * Chooses the swap path for a pair of address and optional wallet. With no wallet the result is
 * SwapIdle, a wallet that needs approval goes through an allowance check, and any other wallet
 * gets a quote directly.
 */
package app.exchange.flow

import app.exchange.jalveno.AllowanceEntity
import app.wallet10.Wallet
import common.Optional
import swap.FeeCalculator
import swap.SwapSettings
import swap.SwapViewModel
import io.reactivex.rxjava3.core.Single

class ExchangeStepMapper(
    private val router: DexExchangeRouter,
    private val swapInteractor: SwapViewModel,
    private val params: QuoteParams,
    private val settings: SwapSettings,
    private val address: String,
    private val approvalInteractor: ApprovalInteractor,
    private val feeCalculator: FeeCalculator) : FunctionStep<Pair<String, Optional<Wallet>>, Single<ConfigState>> {

    override fun apply(t: Pair<String, Optional<Wallet>>): Single<ConfigState> {
        return with(t) {
            if (second.isPresent) {
                second.value!!.let {
                    when {
                        // Fetches the allowance for the wallet's contract address and the pair's
                        // address, then lets AllowanceCheckMapper choose between approval and
                        // quote. That mapper receives this class's address in its amount slot and
                        // the pair's string in its address slot.
                        router.needsApproval(it) -> it.contractAddress
                                .let { category -> router.dexExchangeGateway.getAllowance(category, first) }
                                .flatMap(
                                        AllowanceCheckMapper(router, address, second, approvalInteractor,
                                                first, feeCalculator, swapInteractor,
                                                params, settings))
                        else -> swapInteractor.getQuote(params, settings).map(QuoteMapper).onErrorReturn(NoOpMapper())
                    }
                }
            } else {
                // With no wallet nothing is requested, and the step emits SwapIdle at once.
                Single.just(common.ConfigState.SwapIdle)
            }
        }
    }
}
