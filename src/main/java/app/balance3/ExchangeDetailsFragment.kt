package app.balance3

/**
 * The DEX exchange details screen under the name this package's importers use: jalveno.fee.JalvenoNoProviderDetailsScreen
 * opens it by newInstance with the three arguments it reads; app.pin.DexDetailsViewFactory kind 1 and app.fee.ActionDispatcher2
 * kind 4 act on it.
 */
typealias ExchangeDetailsFragment = ExchangeDetailsDexFragment
