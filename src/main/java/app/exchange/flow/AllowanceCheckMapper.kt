/*
 * Decides from a token allowance whether a swap needs an approval first or can be quoted right
 * away, and maps either outcome to a ConfigState.
 */
package app.exchange.flow

import app.exchange.jalveno.AllowanceEntity
import app.wallet10.Wallet
import common.Optional
import swap.FeeCalculator
import swap.SwapSettings
import swap.SwapViewModel
import io.reactivex.rxjava3.core.Single

class AllowanceCheckMapper(
    private val router: DexExchangeRouter,
    private val amount: String,
    private val token: Optional<Wallet>,
    private val approvalInteractor: ApprovalInteractor,
    private val address: String,
    private val feeCalculator: FeeCalculator,
    private val swapInteractor: SwapViewModel,
    private val quoteParams: QuoteParams,
    private val settings: SwapSettings) : FunctionStep<AllowanceEntity, Single<ConfigState>> {

    override fun apply(allowance: AllowanceEntity): Single<ConfigState> = with(router) {
        // Throws if token is empty; ExchangeStepMapper builds this mapper only when the wallet is
        // present.
        val wallet = token.value!!
        // Scales a decimal string to the token's smallest units, so "1.5" with 6 decimals gives
        // 1500000; a non-numeric string throws NumberFormatException.
        val demanded = amount
                .toBigDecimal()
                .scaleByPowerOfTen(wallet.decimals)

        // An allowance below the demand leads to an approval request mapped by
        // ApprovalToQuoteMapper, with errors handled by SwitchFunction; otherwise a quote is
        // fetched and mapped by QuoteFeeMapper, with errors handled by ErrorMapper.
        if (allowance.remaining < demanded) {
            approvalInteractor.approve(token.value!!, address, feeCalculator, demanded)
                    .map(ApprovalToQuoteMapper)
                    .onErrorReturn(SwitchFunction())
        } else {
            swapInteractor.getQuote(quoteParams, settings)
                    .map(QuoteFeeMapper)
                    .onErrorReturn(ErrorMapper())
        }
    }
}
