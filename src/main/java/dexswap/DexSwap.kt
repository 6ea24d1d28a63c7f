package dexswap

import app.asset4.Asset
import app.exchange.jalveno.ApproveAmountEntity
import app.exchange.jalveno.ApproveEntity
import app.exchange.jalveno.PriceCalculatedEntity
import app.exchange.jalveno.PriceEntity
import app.exchange.jalveno.QuoteAmountEntity
import app.exchange.jalveno.QuoteEntity
import app.exchange3.ApproveDecision
import app.fee4.CalculationResult
import app.viewmodel2.SwapCalculator
import app.wallet10.Wallet
import chain.FeeCalculator
import common.LoadState
import domain.DexExchangeGateway
import exchange.provider.AddressProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import observables.observe
import pricing.PriceCalculator
import result.EvmResult
import results.ResultOf
import swap.ApproveInteractor
import swap.ExchangeInteractor
import swap.QuoteInteractor
import swap.SwapViewModel
import java.math.BigDecimal

/**
 * The DEX swap that the DEX details screen's model (app.balance3.ExchangeDetailsDexPm) runs, over the DEX's [gateway],
 * the swap screen's model [swap] (the wallet sent from, the asset received, the amount and, in its priceSubject, the
 * slippage) and the chain's swap [calculator]: the swap's price as it loads, the swap priced at a given slippage, and
 * whether the wallet's token must first be approved for the swap contract.
 */
class DexSwap(
    private val gateway: DexExchangeGateway,
    private val swap: SwapViewModel,
    private val calculator: SwapCalculator,
) : ExchangeInteractor, DexSwapInteractor, FeeCalculator {

    /** The DEX's price of swapping [amount] of [fromWallet]'s coin for [toAsset] at [slippage], with the amounts and fee [priceCalculator] works out. */
    private fun price(fromWallet: Wallet, toAsset: Asset, amount: BigDecimal, slippage: Float, priceCalculator: PriceCalculator): Single<*> =
        gateway.getSwapTransaction(fromWallet.assetId, toAsset.id, null, slippage)
            .flatMap { priceCalculator.calculateWithPrice(amount, fromWallet, toAsset, it as PriceEntity) }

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
            swap.observeWallet(), swap.observeAsset(), swap.observeAmount(), observe(swap.priceSubject, swap.priceSubject)
        ) { wallet, asset, amount, slippage -> listOf(wallet.value, asset.value?.asset, amount.value, slippage.value) }
            .switchMap { (wallet, asset, amount, slippage) ->
                if (wallet == null || asset == null || amount == null || slippage == null) {
                    Observable.just(LoadState<PriceCalculatedEntity>())
                } else {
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
     * else the DEX's quote for the swap ([ApproveDecision.NoNeedApprove]). Empty while the swap screen lacks a wallet,
     * an asset or a slippage.
     */
    override fun calculate(
        amount: String,
        addressProvider: AddressProvider,
        feeCalculator: FeeCalculator,
        priceCalculator: PriceCalculator,
        quoteInteractor: QuoteInteractor,
        approveInteractor: ApproveInteractor
    ): Single<out ResultOf<*>> =
        Single.zip(
            swap.observeWallet().firstOrError(),
            swap.observeAsset().firstOrError(),
            observe(swap.priceSubject, swap.priceSubject).firstOrError(),
            addressProvider.address()
        ) { wallet, asset, slippage, address -> listOf(wallet.value, asset.value?.asset, slippage.value, address) }
            .flatMap { (wallet, asset, slippage, address) ->
                if (wallet == null || asset == null || slippage == null) return@flatMap Single.just(ResultOf.EmptyData)
                wallet as Wallet
                address as String
                val value = BigDecimal(amount)
                gateway.getAllowance(wallet.assetId, address).flatMap { allowance ->
                    if (allowance.remaining < value.scaleByPowerOfTen(wallet.decimals)) {
                        gateway.getApproveTransaction(wallet.assetId, address)
                            .flatMap { calculator.calculateApprove(it as ApproveEntity, value, wallet) }
                            .map { decision(it) { approve -> ApproveDecision.NeedApprove(approve as ApproveAmountEntity) } }
                    } else {
                        gateway.getSwapQuote(wallet.assetId, (asset as Asset).id, address, amount, slippage as Double)
                            .flatMap { calculator.calculateWithQuote(value, wallet, asset, it as QuoteEntity) }
                            .map { decision(it) { quote -> ApproveDecision.NoNeedApprove(quote as QuoteAmountEntity) } }
                    }
                }
            }
            .onErrorReturn { ResultOf.Error(it) }

    private fun decision(result: Any?, make: (Any?) -> ApproveDecision): ResultOf<ApproveDecision> = when (result) {
        is EvmResult.EvmSuccess<*> -> ResultOf.Success(make(result.value))
        is EvmResult.EvmFailure<*> -> ResultOf.Error(result.error)
        else -> ResultOf.Success(make(result))
    }
}
