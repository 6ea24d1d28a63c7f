package dexswap

import chain.FeeCalculator
import exchange.provider.AddressProvider
import io.reactivex.rxjava3.core.Single
import pricing.PriceCalculator
import results.ResultOf
import swap.ApproveInteractor
import swap.QuoteInteractor

/** The DEX swap the details model (app.balance3.ExchangeDetailsDexPm) is handed. */
interface DexSwapInteractor {
    /**
     * Calculates the DEX swap of [amount] (an engineering-notation decimal string), with the addresses, fee, price,
     * quote and token approval the details model holds (app.balance3.ApprovalCheckMapper).
     */
    fun calculate(
        amount: String,
        addressProvider: AddressProvider,
        feeCalculator: FeeCalculator,
        priceCalculator: PriceCalculator,
        quoteInteractor: QuoteInteractor,
        approveInteractor: ApproveInteractor
    ): Single<out ResultOf<*>>
}
