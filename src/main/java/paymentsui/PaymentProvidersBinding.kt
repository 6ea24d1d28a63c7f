package paymentsui

/** The buy providers sheet's binding (dialog_buy_providers): its description, the "no providers" text and the lists (app.fee.ActionHandler kind 6). */
typealias PaymentProvidersBinding = databinding.DialogBuyProvidersBinding
