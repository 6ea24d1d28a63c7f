/*
 * Drives the DEX swap from the form state that SwapViewModel holds. It reads the wallet, asset,
 * amount and slippage relays and asks the gateway for quotes, prices, allowances and approve
 * transactions. It hands the raw replies to a SwapCalculator or PriceCalculator, which turns them
 * into entities. loadQuote builds a request with SwapRequestBuilder, maps it through
 * SwapTransactionMapper, and publishes a ready quote to quoteAmountSubject. observeFees prices the
 * swap again on every form change. calculate checks the token allowance first, then chooses
 * between an approve step and a quote. The calculator property must be set before observeFees or
 * calculate runs, because both read it.
 */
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
import app.asset4.Asset
import app.exchange.jalveno.ApproveAmountEntity
import app.exchange.jalveno.ApproveEntity
import app.exchange.jalveno.PriceCalculatedEntity
import app.exchange.jalveno.PriceEntity
import app.exchange3.ApproveDecision
import app.fee4.CalculationResult
import app.wallet10.Wallet
import chain.FeeCalculator
import common.LoadState
import dexswap.DexSwapInteractor
import io.reactivex.rxjava3.core.Observable
import pricing.PriceCalculator
import result.EvmResult
import results.ResultOf
import java.math.BigDecimal

class SwapService(
    val gateway: DexExchangeGateway,
    val viewModel: SwapViewModel,
) : interactors.ExchangeInteractor, ExchangeInteractor, DexSwapInteractor, FeeCalculator {

    /** The chain's swap calculator that prices the DEX details screen's swap (the graph's, handed in by clock.Clock). */
    lateinit var calculator: SwapCalculator
    /**
     * Starts empty and holds the latest ready quote from loadQuote, which SwapResultConsumer
     * writes.
     */
    val quoteAmountSubject: RxStateHolder<Optional<QuoteAmountEntity>> = createOptionalRelay(null)

    /**
     * Takes one snapshot of each input with firstOrError, so later form edits do not run it again.
     * The slippage comes from priceSubject, which starts at 1.0. A relay stream that completes
     * without emitting fails the Single with NoSuchElementException.
     */
    fun loadQuote(
        addressProvider: AddressProvider,
        calculator: SwapCalculator,
    ): Single<ConfigState<Any>> {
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

    /**
     * The DEX's price of swapping [amount] of [fromWallet]'s coin for [toAsset] at [slippage], with the amounts and fee [priceCalculator] works out.
     * The amount goes out in base units as plain digits, as the quote's (swap.SwapTransactionMapper).
     */
    private fun price(fromWallet: Wallet, toAsset: Asset, amount: BigDecimal, slippage: Float, priceCalculator: PriceCalculator): Single<*> =
        gateway.getSwapTransaction(fromWallet.currencyCode(), toAsset.currencyId, amount.scaleByPowerOfTen(fromWallet.decimals()).toPlainString(), slippage)
            .flatMap { priceCalculator.calculateWithPrice(amount, fromWallet, toAsset, it as PriceEntity) }

    /**
     * Wraps the priced swap in a success. A gateway or calculator error still fails the Single
     * instead of becoming a result.
     */
    override fun createExchange(
        fromWallet: Wallet,
        toAsset: Asset,
        amount: BigDecimal,
        slippage: Float,
        priceCalculator: PriceCalculator
    ): Single<CalculationResult<*>> =
        price(fromWallet, toAsset, amount, slippage, priceCalculator).map { CalculationResult.Success(it) }

    /** The swap's price for the swap screen's current wallet, asset, amount and slippage: loading, then the priced swap or why it failed. */
    override fun observeFees(): Observable<LoadState<PriceCalculatedEntity>> =
        Observable.combineLatest(
            viewModel.observeWallet(), viewModel.observeAsset(), viewModel.observeAmount(), observe(viewModel.priceSubject, viewModel.priceSubject)
        ) { wallet, asset, amount, slippage -> listOf(wallet.value, asset.value?.asset, amount.value, slippage.value) }
            .switchMap { (wallet, asset, amount, slippage) ->
                if (wallet == null || asset == null || amount == null || slippage == null) {
                    // Any absent input emits a LoadState built with no arguments and makes no
                    // gateway call. switchMap drops a pending price when an input changes, so only
                    // the newest inputs are priced.
                    Observable.just(LoadState<PriceCalculatedEntity>())
                } else {
                    // The slippage relay holds a Double, and the gateway takes a Float. The
                    // calculator may reply with an EvmResult or with the entity itself, and both
                    // are accepted. Loading is emitted first, and a thrown error becomes an error
                    // state instead of ending the stream.
                    price(wallet as Wallet, asset as Asset, amount as BigDecimal, (slippage as Double).toFloat(), calculator)
                        .map { result ->
                            when (result) {
                                is EvmResult.EvmSuccess<*> -> LoadState(data = result.value as PriceCalculatedEntity)
                                is EvmResult.EvmFailure<*> -> LoadState(error = result.error)
                                else -> LoadState(data = result as PriceCalculatedEntity)
                            }
                        }
                        .onErrorReturn { LoadState(error = it) }
                        .toObservable()
                        .startWithItem(LoadState(isLoading = true))
                }
            }

    /**
     * Whether swapping [amount] needs the token approved first: when the swap contract may spend less of the sent
     * wallet's token than the amount (in its base units), the approve transaction with its fee ([ApproveDecision.NeedApprove]);
     * else the DEX's quote ([loadQuote], [ApproveDecision.NoNeedApprove]). Empty while the swap screen lacks a wallet.
     */
    override fun calculate(
        amount: String,
        addressProvider: AddressProvider,
        feeCalculator: FeeCalculator,
        priceCalculator: PriceCalculator,
        quoteInteractor: QuoteInteractor,
        approveInteractor: ApproveInteractor
    ): Single<out ResultOf<*>> =
        Single.zip(viewModel.observeWallet().firstOrError(), addressProvider.address()) { wallet, address -> wallet to address }
            .flatMap { (wallet, address) ->
                val from = wallet.value ?: return@flatMap Single.just(ResultOf.EmptyData)
                // A string that is not a number throws NumberFormatException inside flatMap. The
                // final onErrorReturn turns it into ResultOf.Error.
                val value = BigDecimal(amount)
                // The comparison is in smallest units. For example, amount 2 with 6 decimals is
                // 2000000, so an allowance of 1500000 needs approval, while an equal allowance
                // does not.
                gateway.getAllowance(from.assetId, address).flatMap { allowance ->
                    if (allowance.remaining < value.scaleByPowerOfTen(from.decimals)) {
                        // The approve transaction is priced by the calculator property, not by the
                        // feeCalculator or priceCalculator parameters.
                        gateway.getApproveTransaction(from.assetId, address)
                            .flatMap { calculator.calculateApprove(it as ApproveEntity, value, from) }
                            .map { approve ->
                                when (approve) {
                                    is EvmResult.EvmSuccess<*> -> ResultOf.Success(ApproveDecision.NeedApprove(approve.value as ApproveAmountEntity))
                                    is EvmResult.EvmFailure<*> -> ResultOf.Error(approve.error)
                                    else -> ResultOf.Success(ApproveDecision.NeedApprove(approve as ApproveAmountEntity))
                                }
                            }
                    } else {
                        // An empty result that carries an error becomes ResultOf.Error. With no
                        // error, as when the request could not be built, it becomes EmptyData.
                        loadQuote(addressProvider, calculator).map { quote ->
                            when (quote) {
                                is ConfigState.SwapReady -> ResultOf.Success(ApproveDecision.NoNeedApprove(quote.value as QuoteAmountEntity))
                                is ConfigState.EmptyResult -> quote.error?.let { ResultOf.Error(it) } ?: ResultOf.EmptyData
                                else -> ResultOf.EmptyData
                            }
                        }
                    }
                }
            }
            .onErrorReturn { ResultOf.Error(it) }

}
