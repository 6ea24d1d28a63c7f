package currency

/** The fiat currency gateway under the name the fiat store step (app.wallet.mapping.TransactionMapper) reads its DAO from. */
typealias FiatCurrencyStore = FiatCurrencyGateway
