package app.exchange2

import app.asset4.Asset
import app.exchange3.ExchangeProvider
import app.exchange3.Rate
import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional
import app.domain.interactors.PriceAlertAnalyticsTracker
import io.reactivex.rxjava3.core.Observable

/**
 * The exchange screen's model (ExchangeFragment.exchangePm): the rows it shows ([items]), the pair of assets and the
 * rates offered for it ([exchangeSource]) and the kind of provider chosen ([providerStore]).
 */
class ConverterHost(
    val exchangeSource: ExchangeSource,
    val providerStore: ProviderStore = ProviderStore(),
    val analyticsTracker: PriceAlertAnalyticsTracker? = null,
) {
    /**
     * The DEX exchange screen's model as its graph builds it (app.inject.PresenterComponent): the pair and the rate come
     * from the swap model and its quote service ([SwapPairSource]); the rows' mapper is the graph's. No member of the model
     * reads the graph's other arguments.
     */
    constructor(
        exchangeHandler: app.exchange.ExchangeHandler,
        itemsMapper: app.swap.items.ListAdapter,
        swapViewModel: swap.SwapViewModel,
        swapService: swap.SwapService,
        flowFactory: app.viewmodel2.ScreenFlowFactory,
        resources: resources.ResourcesRepository,
        authService: app.viewmodel2.ViewModelFactory,
        relayClient: relay.RelayClient,
        analyticsParams: analytics.AnalyticsParamProvider,
    ) : this(SwapPairSource(swapViewModel, swapService)) {
        givenItemsMapper = itemsMapper
    }

    private var givenItemsMapper: app.swap.items.ListAdapter? = null

    val items: BehaviorRelay<List<*>> = BehaviorRelay.createDefault(emptyList<Any>())

    /** The DEX swap's processing rows by state (app.erc20.send.PipelineStep kind 2), as the exchange graph builds them (app.inject.PresenterComponent). */
    val itemsMapper: app.swap.items.ListAdapter by lazy {
        givenItemsMapper ?: io.noone.androidwallet.App.appComponent.resourcesRepository.let { resources ->
            app.swap.items.ListAdapter(resources, app.swap.items.SwapHeaderMapper(resources))
        }
    }

    /** The DEX pair: the asset of the wallet sent from, the asset received, and the quote's rate per coin sent. */
    class SwapPairSource(private val swapViewModel: swap.SwapViewModel, private val swapService: swap.SwapService) : ExchangeSource {
        override fun observeFromAsset(): Observable<Asset> = swapViewModel.observeWallet()
            .filter { it.isPresent }
            .switchMapSingle { swapViewModel.walletSelector.select(it.value!!.assetId) }

        override fun observeToAsset(): Observable<Asset> = swapViewModel.observeAsset()
            .filter { it.isPresent }
            .map { it.value!!.asset }

        override fun observeRates(): Observable<List<Rate>> = observables.observe(swapService.quoteAmountSubject, swapService.quoteAmountSubject)
            .map { quote -> quote.value?.let { listOf<Rate>(Rate.FixedRate(it.amount.amountByOneCoin.toPlainString())) }.orEmpty() }
    }

    /** The DEX confirm step: its owner is the analytics its confirm click is logged to (WalletActionHandler kind 2). */
    val exchangeHandler: ExchangeHandler get() = ExchangeHandler(analyticsTracker)

    class ExchangeHandler(val owner: Any?)

    /** The asset sent, the asset received and the rates offered for the pair, again on each change. */
    interface ExchangeSource {
        fun observeFromAsset(): Observable<Asset>
        fun observeToAsset(): Observable<Asset>
        fun observeRates(): Observable<List<Rate>>
    }

    /** The kind of provider chosen (fixed or floating rate); none until one is. */
    class ProviderStore {
        val selectedProvider: BehaviorRelay<Optional<ExchangeProvider>> = BehaviorRelay.createDefault(Optional(null))
    }
}
