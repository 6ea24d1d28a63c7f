package swap

import exchange.provider.AddressProvider
import app.viewmodel2.SwapCalculator
import common.ConfigState
import common.Optional
import app.exchange.jalveno.QuoteAmountEntity
import exchange.DexExchangeGateway
import io.reactivex.rxjava3.core.Single
import observables.observe
import relay.RxStateHolder
import rxutil.createOptionalRelay

class SwapService(
    val gateway: DexExchangeGateway,
    val viewModel: SwapViewModel,
) : interactors.ExchangeInteractor {
    /**
     * Holds the last successful quote so it is still available after the Single completes.
     */
    val quoteAmountSubject: RxStateHolder<Optional<QuoteAmountEntity>> = createOptionalRelay(null)

    fun loadQuote(
        addressProvider: AddressProvider,
        calculator: SwapCalculator,
    ): Single<ConfigState<Any>> {
        // Takes one snapshot of each input and builds one request from them; if any source fails,
        // the whole quote fails.
        return Single.zip(
            viewModel.observeWallet().firstOrError(),
            viewModel.observeAsset().firstOrError(),
            viewModel.observeAmount().firstOrError(),
            observe(viewModel.priceSubject, viewModel.priceSubject).firstOrError(),
            addressProvider.address(),
            SwapRequestBuilder
        ).flatMap(SwapTransactionMapper(this, calculator))
            .doOnSuccess(SwapResultConsumer(this))
    }

}
