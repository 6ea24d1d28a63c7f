package app.jalveno.fee

import Pq.e_2
import analytics.AnalyticsParamProvider
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.exchange.ExchangeHandler
import app.text.CriteriaRouter
import repository.AssetsRepository
import resources.ResourcesRepository
import swap.SwapInitialState
import swap.SwapViewModel
import swapmodel.SwapParams

/** The swap sheet's dependencies as one model (app.exchange.processing.ViewProvider kind 1 builds the sheet's injector from it). */
class JalvenoFeeModel(
    override val exchangeHandler: ExchangeHandler,
    override val params: e_2,
    override val initialState: SwapInitialState?,
    override val swapViewModel: SwapViewModel,
    override val swapParams: SwapParams,
    override val router: CriteriaRouter,
    override val resources: ResourcesRepository,
    override val assetsRepository: AssetsRepository,
    override val analyticsTracker: PriceAlertAnalyticsTracker,
    override val analyticsParams: AnalyticsParamProvider,
) : SwapDependencies
