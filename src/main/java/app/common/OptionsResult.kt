package app.common

/** A load's result under the name app.exchange.ui.WalletFlowMapper reads the exchange options by (state.ContentResult, as DataCollectorCombiner reads it). */
typealias OptionsResult<T> = state.ContentResult<T>
