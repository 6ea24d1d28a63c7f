package dialogs

/** The buy providers sheet under the name the buy screen opens it by (actions.BuyFragment.showProviders). */
typealias BuyProvidersDialog = ui.paymentmethods.PaymentSelectionCallbacks
