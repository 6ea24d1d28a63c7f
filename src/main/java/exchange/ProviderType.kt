package exchange

/** The exchange's rate kind (app.exchange3.ExchangeProvider), under the name app.payment.TransferFragment imports it by. */
typealias ProviderType = app.exchange3.ExchangeProvider
