package paymentsui

/** The payment providers list's binding: a description, the "no providers" text and the list (app.fee.ActionHandler kind 6). */
typealias PaymentProvidersBinding = io.noone.androidwallet.databinding.PaymentProvidersBinding
