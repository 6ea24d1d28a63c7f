package app.exchange

import analytics.AnalyticsParamProvider
import swap.SwapViewModel

/**
 * A swap screen's parts its exchange steps read (TransferDataFlatMapper, MultiFunctionAdapter kind 0): the swap form's
 * model and where the analytics names of its assets come from.
 */
interface SwapComponent<T> {
    val viewModel: SwapViewModel
    val analyticsProvider: AnalyticsParamProvider
}
