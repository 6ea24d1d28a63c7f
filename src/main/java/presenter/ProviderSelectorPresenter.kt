package presenter

/** The buy providers sheet's component under the package its fragment imports it from (ui.paymentmethods.PaymentSelectionCallbacks). */
typealias ProviderSelectorPresenter = providers.ProviderSelectorPresenter
