package app.swap

import Pq.e_2
import analytics.AnalyticsParamProvider
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.exchange.ExchangeHandler
import app.exchange3.ProcessingState
import app.swap.items.VariableSwapItemsMapper
import app.text.CriteriaRouter
import repository.AssetsRepository
import resources.ResourcesRepository
import swap.SwapInitialState
import swap.SwapViewModel
import swapmodel.SwapParams
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

/** The swap screen's model; payment.RequestHandler kind 2 asks it to refresh through [updates]. */
class SwapPresenter {
    /** What the presenter is built from (app.injection.InjectorImpl). */
    val exchange: ExchangeHandler
    val params: e_2
    val initialState: SwapInitialState
    val sharedViewModel: SwapViewModel
    val appParams: SwapParams
    val appRouter: CriteriaRouter
    val itemsMapper: VariableSwapItemsMapper
    val assetsManager: AssetsRepository
    val stringProvider: ResourcesRepository
    val analyticsTracker: PriceAlertAnalyticsTracker
    val analyticsParams: AnalyticsParamProvider

    constructor(
        exchange: ExchangeHandler,
        params: e_2,
        initialState: SwapInitialState,
        sharedViewModel: SwapViewModel,
        appParams: SwapParams,
        appRouter: CriteriaRouter,
        itemsMapper: VariableSwapItemsMapper,
        assetsManager: AssetsRepository,
        stringProvider: ResourcesRepository,
        analyticsTracker: PriceAlertAnalyticsTracker,
        analyticsParams: AnalyticsParamProvider,
    ) {
        this.exchange = exchange
        this.params = params
        this.initialState = initialState
        this.sharedViewModel = sharedViewModel
        this.appParams = appParams
        this.appRouter = appRouter
        this.itemsMapper = itemsMapper
        this.assetsManager = assetsManager
        this.stringProvider = stringProvider
        this.analyticsTracker = analyticsTracker
        this.analyticsParams = analyticsParams
    }

    val updates: PublishRelay<Unit> = PublishRelay.create()

    /** The processing rows' confirm and support buttons of the swap sheet (SwapFragment.onConfirmClickListener, onSupportClickListener). */
    val confirmClicks: PublishRelay<Unit> = PublishRelay.create()
    val supportClicks: PublishRelay<Unit> = PublishRelay.create()

    /** Fired when the swap request succeeded; [stateRelay] holds the processing state otherwise (app.fee.FeeViewBinder kind 1). */
    val successEvents: PublishRelay<Unit> = PublishRelay.create()
    val stateRelay: BehaviorRelay<ProcessingState> = BehaviorRelay.createDefault(ProcessingState.IdleState)

    /** An API failure shows its details as the error text. */
    fun mapError(details: String?): ProcessingState = ProcessingState.FailedState.Error(details.orEmpty())
}
