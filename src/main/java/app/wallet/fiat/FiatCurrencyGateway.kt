package app.wallet.fiat

/** The selected fiat currency's gateway under the name app.viewmodel.ViewModelProviderImpl imports it. */
typealias FiatCurrencyGateway = app.fiat.FiatCurrencyGateway
