package app.jalveno.di

/**
 * The floating-rate details component's module instance, which app.payment.PaymentTask makes as
 * app.mapping.OptionalModuleUtils, under the name app.jalveno.fee.JalvenoFeeFactory imports it by.
 */
typealias JalvenoFeeModule = app.mapping.OptionalModuleUtils
