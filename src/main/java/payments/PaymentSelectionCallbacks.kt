package payments

/** The buy providers sheet, as app.fee.ActionHandler kind 6 fills its list (its binding and its providers' adapter). */
typealias PaymentSelectionCallbacks = ui.paymentmethods.PaymentSelectionCallbacks
