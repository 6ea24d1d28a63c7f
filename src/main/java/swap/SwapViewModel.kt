package swap

import app.asset4.Asset
import assetflow.AssetQuoteSource
import common.FeeState
import common.Optional
import app.exchange.jalveno.AssetFullEntity
import app.exchange.jalveno.AssetType
import app.exchange.jalveno.OptionsEntity
import exchange.DexExchangeGateway
import exchange.ExchangeRepositoryContract
import app.gateway.MultiActionFunction
import handlers.FeeHandler
import handlers.SwapPairHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import observables.observe
import relay.RxStateHolder
import repository.AssetsRepository
import repository.WalletsRepository
import rxutil.createOptionalRelay
import schedulers.applyObservableSchedulers
import singles.firstValue
import tokens.TokenRegistry
import app.wallet10.Wallet
import walletflow.AssetWalletFunction
import java.math.BigDecimal

/**
 * Holds the swap form state in relays; each observe or firstValue call reads the current relay
 * value rather than keeping a copy.
 */
class SwapViewModel(
    val walletsRepository: WalletsRepository,
    val network: ExchangeRepositoryContract,
    val transactions: DexExchangeGateway,
    val assets: SwapSettings,
    val pricing: PricingSource,
    val tokenRegistry: TokenRegistry,
    val assetsRepository: AssetsRepository,
) : interactors.SwapInteractor {
    /**
     * Starts empty, so a quote request built before an amount is entered yields an empty result.
     */
    val amountSubject: RxStateHolder<Optional<BigDecimal>> =
        createOptionalRelay(null)

    @JvmField
    val walletSubject: RxStateHolder<Optional<Wallet>> =
        createOptionalRelay(null)

    @JvmField
    val assetSubject: RxStateHolder<Optional<AssetFullEntity>> =
        createOptionalRelay(null)

    /** The wallet sent from and the asset to get, as the send screen's price step reads them (app.exchange.ExchangeHandler kind 6). */
    val sendAssetRelay get() = walletSubject
    val getAssetRelay get() = assetSubject

    /**
     * Defaults to 1.0 so the slippage input to a quote is present even when the user never sets
     * it.
     */
    val priceSubject: RxStateHolder<Optional<Double>> =
        RxStateHolder.createDefault(Optional(1.0))

    @JvmField
    val gasFeeSubject: RxStateHolder<FeeState<OptionsEntity>> =
        RxStateHolder.createDefault(FeeState())

    init {
        // This relay is created but never kept.
        RxStateHolder.createDefault(Optional<Any>(null))
    }

    val loadingSubject: RxStateHolder<Boolean> = RxStateHolder.createDefault(false)

    /** [loadingSubject] as a stream (the exchange send model's interactor, app.util2.ActionHandler kind 7). */
    fun loadState(): Observable<Boolean> = observe(loadingSubject, loadingSubject)

    /** [gasFeeSubject] under the name app.analytics.MultiStepHandler uses (its loading flag is set while a fee request is subscribed). */
    val state: RxStateHolder<FeeState<OptionsEntity>> get() = gasFeeSubject

    /**
     * Reads the current wallet once and maps it together with the selected asset; toAsset is
     * passed through to SwapWalletMapper.
     */
    fun buildWalletQuote(selectedAsset: Asset, toAsset: Boolean): Observable<*> {
        val quoteSource = WalletQuoteSource(selectedAsset, this)
        return applyObservableSchedulers(
            firstValue(walletSubject, walletSubject)
                .flatMapObservable(SwapWalletMapper(toAsset, selectedAsset, this, quoteSource))
        )
    }

    fun observeAsset(): Observable<Optional<AssetFullEntity>> = observe(assetSubject, assetSubject)

    /**
     * [asset] picked for one side of the swap (the side received when [toAsset]; app.cylevan.RequestDispatcher kind 12,
     * app.callbacks.IndexedCallback kind 14): the wallet and the asset of both sides are checked against it, as
     * [buildWalletQuote] and [buildAssetQuote] do, and the side picked takes it.
     */
    fun selectAsset(asset: Asset, toAsset: Boolean): io.reactivex.rxjava3.core.Completable =
        Observable.concat(buildWalletQuote(asset, toAsset), buildAssetQuote(asset, toAsset)).ignoreElements()

    /** The asset of that id picked for one side (RequestDispatcher kind 12 hands the id). */
    fun selectAsset(assetId: String, toAsset: Boolean): io.reactivex.rxjava3.core.Completable =
        walletSelector.select(assetId).flatMapCompletable { selectAsset(it, toAsset) }

    /** [asset] picked in the swap form's coin picker of one side (app.actions.DialogActionFunction's last kind, app.exchange2.ExchangeActionDispatcher kind 9): [selectAsset]. */
    fun update(asset: Asset, toAsset: Boolean): io.reactivex.rxjava3.core.Completable = selectAsset(asset, toAsset)

    /** The wallet sent from, as the sent side's coin picker marks it (solana.data.SwitchSupplier kind 4): [observeWallet]. */
    fun observe(): Observable<Optional<Wallet>> = observeWallet()

    /** Finds the asset of a wallet or asset id among the account's (RequestDispatcher kind 12). */
    val walletSelector = WalletSelector()

    inner class WalletSelector {
        fun select(assetId: String): Single<Asset> = walletsRepository.observeAsset(assetId).firstOrError()
    }

    fun buildAssetQuote(selectedAsset: Asset, toAsset: Boolean): Observable<*> {
        val quoteSource = AssetQuoteSource(1, this, selectedAsset)
        return applyObservableSchedulers(
            firstValue(assetSubject, assetSubject)
                .flatMapObservable(SwapAssetMapper(toAsset, selectedAsset, this, quoteSource))
        )
    }

    fun observeWallet(): Observable<Optional<Wallet>> = observe(walletSubject, walletSubject)

    /** The wallet sent from, under the name the send form's model reads it by (app.exchange.ui.SendViewModel): [observeWallet]. */
    fun observeSendWallet(): Observable<Optional<Wallet>> = observeWallet()

    /** [observeWallet] and [observeAmount] under the names the fixed-rate order step reads them by (app.eltetro.WalletResultMapper). */
    fun sendWalletChanges(): Observable<Optional<Wallet>> = observeWallet()
    fun inputChanges(): Observable<Optional<BigDecimal>> = observeAmount()

    /** The exchange options' state, under the name the send form's model reads it by: [observeGasFee]. */
    fun observeOption(): Observable<FeeState<OptionsEntity>> = observeGasFee()

    /** The amount asked for, under the name the send form's model sets it by: [amountSubject]. */
    val requestedAmountRelay: RxStateHolder<Optional<BigDecimal>> get() = amountSubject

    /** The exchange options' state, under the name the send form's model resets it by: [gasFeeSubject]. */
    val optionsStateRelay: RxStateHolder<FeeState<OptionsEntity>> get() = gasFeeSubject

    /** The send's fee estimates (app.exchange.ui.SendViewModel asks it before the options of an amount): the swap's fee source. */
    val feeService: fees.FeeProvider get() = pricing

    /** Whether the send form asked to send the whole balance (app.exchange.ui.SendViewModel sets it with each amount). */
    val sendAllFlagRelay: RxStateHolder<Boolean> = RxStateHolder.createDefault(false)

    fun observeGasFee(): Observable<FeeState<OptionsEntity>> = observe(gasFeeSubject, gasFeeSubject)

    fun observeAmount(): Observable<Optional<BigDecimal>> = observe(amountSubject, amountSubject)

    fun observeAssetBalance(asset: Asset): Single<*> = walletsRepository
        .observeWallets()
        .firstOrError()
        .flatMap(AssetWalletFunction(asset, this))

    /**
     * Emits nothing until both the wallet and the asset relays have a current value, since zip
     * needs one value from each source.
     */
    fun observeWalletAndAsset(): Observable<*> {
        return Single.zip(
            firstValue(walletSubject, walletSubject),
            firstValue(assetSubject, assetSubject),
            SwapCombiner
        ).flatMapObservable(
            SwapPairHandler(this, 12)
        )
    }

    /** The DEX timer's estimate under the name app.cylevan.UiActionFunction kind 3 reads it by: [estimateFee]. */
    fun estimate(amountTo: BigDecimal, asset: AssetType?): Observable<*> = estimateFee(amountTo, asset)

    fun estimateFee(
        amountTo: BigDecimal,
        asset: AssetType?,
    ): Observable<*> {
        // Takes one snapshot of the fee state, so later fee updates do not re-run this estimate.
        return firstValue(gasFeeSubject, gasFeeSubject).map(
            MultiActionFunction(
                4,
                amountTo,
                asset,
            )
        )
            .doOnSuccess(
                FeeHandler(this, 13)
            )
            .toObservable()
    }

    /**
     * Pushes an empty Optional instead of null so observers still receive a value and see the
     * field as cleared.
     */
    /** The DEX quote for [params] (app.exchange.flow.ExchangeStepMapper, AllowanceCheckMapper): the gateway's swap quote as a loaded state. */
    @Suppress("UNUSED_PARAMETER")
    fun getQuote(params: app.exchange.flow.QuoteParams, settings: SwapSettings): Single<app.exchange.flow.ConfigState> =
        transactions.getSwapQuote(params.fromAsset, params.toAsset, params.address, params.fromAmount, params.slippage)
            .map { quote -> common.ConfigState.SwapReady(quote) }

    fun <T> resetValue(relay: RxStateHolder<Optional<T>>) {
        relay.accept(Optional(null))
    }

    // Replaces only the parts of the current state that are given.
    @Suppress("UNCHECKED_CAST")
    fun <T> updateState(
        relay: RxStateHolder<FeeState<T>>,
        value: T? = null,
        error: Throwable? = null,
        loading: Boolean? = null,
    ) {
        // Locks on the relay so two concurrent updates cannot both read the same old state and
        // drop one change.
        synchronized(relay) {
            // Assumes the relay always holds a value; a relay made with createDefault satisfies
            // this.
            val current = relay.value!!
            relay.accept(
                FeeState(
                    value ?: current.data,
                    error ?: current.error,
                    loading ?: current.loading,
                )
            )
        }
    }

    /**
     * The steps in the static form the first commit's Java actions call them by (swap.RefreshRunnable, ReloadRunnable,
     * RefreshItemsRunnable ...): clearSubject is resetValue; updateState sets the loading flag, and the value too
     * unless [mask] marks it left out (bit 2), as Kotlin's default-argument form does.
     */
    companion object {
        @JvmStatic
        fun <T> clearSubject(viewModel: SwapViewModel, relay: RxStateHolder<Optional<T>>) = viewModel.resetValue(relay)

        @JvmStatic
        fun <T> updateState(viewModel: SwapViewModel, relay: RxStateHolder<FeeState<T>>, value: T?, loading: Boolean, mask: Int) =
            viewModel.updateState(relay, if (mask and 2 != 0) null else value, loading = loading)
    }

    /** The asset's price history, when the model serves an asset chart (tx.WalletTransactionHelper kind 2). */
    lateinit var balanceRepository: app.wallet.balance.PriceHistoryCache

    /** The stored market figures, when the model serves an asset chart (tx.WalletTransactionHelper kind 2). */
    lateinit var priceStore: app.domain.interactors.MarketSyncDependencies
}
