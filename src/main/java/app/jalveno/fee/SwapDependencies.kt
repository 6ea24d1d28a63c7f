/*
 * Declares the swap sheet's inputs as read-only properties; JalvenoFeeModel fills each one from
 * its constructor, so a member added here needs a matching parameter there.
 */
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

/** What the swap sheet's presenter is built from (app.injection.InjectorImpl reads each). */
interface SwapDependencies {
    val exchangeHandler: ExchangeHandler
    val params: e_2
    /**
     * This is the only nullable member, so an implementation may pass no initial state and readers
     * must handle null.
     */
    val initialState: SwapInitialState?
    val swapViewModel: SwapViewModel
    val swapParams: SwapParams
    val router: CriteriaRouter
    val resources: ResourcesRepository
    val assetsRepository: AssetsRepository
    val analyticsTracker: PriceAlertAnalyticsTracker
    val analyticsParams: AnalyticsParamProvider
}
