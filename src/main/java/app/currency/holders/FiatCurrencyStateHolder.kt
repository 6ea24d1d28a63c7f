package app.currency.holders

/** The selected fiat currency's holder under the name app.wallet.di.WalletsStatisticsProvider casts to. */
typealias FiatCurrencyStateHolder = FiatCurrencyHolder
