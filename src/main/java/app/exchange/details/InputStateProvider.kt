package app.exchange.details

/**
 * The exchange details' refresh input (ExchangeDetailsPresenter.getRefreshAction), under the name the presenter builds
 * it by: the quote timer's state with the amount typed in the swap model, through AmountCombiner (ObservableSupplier).
 */
typealias InputStateProvider = ObservableSupplier
