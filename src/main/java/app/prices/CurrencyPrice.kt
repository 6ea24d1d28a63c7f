package app.prices

import app.fiat.FiatCurrency

/** A price together with the fiat currency it is quoted in (app.wallet.ripple.WalletStateCombiner kind 11). */
data class CurrencyPrice(val currency: FiatCurrency, val price: Price)
