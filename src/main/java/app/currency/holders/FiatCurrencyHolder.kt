package app.currency.holders

import app.fiat.FiatCurrencyGateway

/** The user's selected fiat currency, read through its gateway (the limits screen converts the USD limit with its rate). */
class FiatCurrencyHolder(val fiatCurrencyGateway: FiatCurrencyGateway)
